/*
 * Lists payment methods as rows and marks one with a check icon. The checked row is the one
 * matching the caller-set selectedPaymentMethod or, while that field is null, the default method
 * saved in preferences. A row of type "add" is drawn as a navigation entry instead. Tapping a row
 * reports its current position and method to the click listener. Tapping its select label saves
 * that method as the default and rebinds every row.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder> {
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private Activity activity;
    private int lastCheckedPosition = -1;
    private RadioButton checkedRadio;
    private int checkedPosition = -1;
    /**
     * Set from outside and read only in onBindViewHolder, so the adapter must be rebound before a
     * change shows. When non-null, it alone decides the checked row and the saved default is not
     * consulted.
     */
    public PaymentMethod selectedPaymentMethod;

    /**
     * Decides whether unchecked rows offer the select label used to make a method the default.
     */
    private boolean showDefault = false;

    public PaymentMethodsAdapter(Activity activity, ArrayList<PaymentMethod> paymentMethods, boolean showDefault, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.paymentMethods = paymentMethods;
        this.showDefault = showDefault;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentMethodViewHolder(LayoutInflater.from(activity).inflate(R.layout.payment_method_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);

        // type must be non-null here; the comparison ignores case, so "Add" also takes this
        // branch.
        if (paymentMethod.type.equalsIgnoreCase("add")) {
            holder.tvSelect.setVisibility(View.GONE);
            holder.ivSelect.setImageResource(R.drawable.ic_baseline_navigate_next_24_black);
            holder.ivMethod.setVisibility(View.GONE);
        } else {
            // Each bind resets the logo, label and indicator, because a recycled holder may still
            // carry another row's check or arrow.
            holder.ivMethod.setVisibility(View.VISIBLE);
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setImageResource(R.drawable.dot_grey_circle);
            // Overrides the VISIBLE set just above; a matched row hides the label again below.
            if (showDefault)
                holder.tvSelect.setVisibility(View.VISIBLE);
            else
                holder.tvSelect.setVisibility(View.GONE);
            if (selectedPaymentMethod != null) {
                // Rows match when their types are equal ignoring case, then by stripe_token_id for
                // "stripe" and by title for any other type. For example, with a selected "stripe"
                // method of token tok_A, the stripe row tok_A gets the check, a stripe row tok_B
                // keeps the grey dot, and a row of another type reaches the else below.
                if (!Validators.isNullOrEmpty(selectedPaymentMethod.type) && selectedPaymentMethod.type.equalsIgnoreCase(paymentMethod.type)) {
                    if (paymentMethod.type.equalsIgnoreCase("stripe")) {
                        if (paymentMethod.stripe_token_id.equalsIgnoreCase(selectedPaymentMethod.stripe_token_id)) {
                            holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24);
                            holder.tvSelect.setVisibility(View.GONE);
                        }
                    } else {
                        if (paymentMethod.title.equalsIgnoreCase(selectedPaymentMethod.title)) {
                            holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24);
                            holder.tvSelect.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.ivSelect.setImageResource(R.drawable.dot_grey_circle);
                }
            } else {
                // Same matching as above, but against the saved default; reached only when nothing
                // is selected.
                PaymentMethod defaultPaymentMethod = MyApp.getInstance().getMyPreferences().getDefaultPaymentMethod();
                if (defaultPaymentMethod != null) {
                    if (defaultPaymentMethod.type.equalsIgnoreCase(paymentMethod.type)) {
                        if (paymentMethod.type.equalsIgnoreCase("stripe")) {
                            if (paymentMethod.stripe_token_id.equalsIgnoreCase(defaultPaymentMethod.stripe_token_id)) {
                                holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24);
                                holder.tvSelect.setVisibility(View.GONE);
                            }
                        } else {
                            if (paymentMethod.title.equalsIgnoreCase(defaultPaymentMethod.title)) {
                                holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24);
                                holder.tvSelect.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    holder.ivSelect.setImageResource(R.drawable.dot_grey_circle);
                }
            }
        }
        holder.tvTitle.setText(paymentMethod.title);
        holder.tvSubtitle.setText(paymentMethod.subtitle);
        // method_logo is a drawable resource id; it is set even on "add" rows, where the logo is
        // hidden.
        holder.ivMethod.setImageResource(paymentMethod.method_logo);

        if (Validators.isNullOrEmpty(paymentMethod.subtitle))
            holder.tvSubtitle.setVisibility(View.GONE);
        else
            holder.tvSubtitle.setVisibility(View.VISIBLE);

        // The listener captures this bind's method. notifyDataSetChanged redraws all rows, but the
        // new default only appears checked while selectedPaymentMethod is null.
        holder.tvSelect.setOnClickListener(view -> {
            MyApp.getInstance().getMyPreferences().saveDefaultPaymentMethod(paymentMethod);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    protected class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSelect;
        private TextView tvTitle;
        private TextView tvSubtitle;
        private ImageView ivSelect;
        private ImageView ivMethod;
        private RadioButton rbTitle;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            tvSelect = itemView.findViewById(R.id.tvSelect);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            ivMethod = itemView.findViewById(R.id.ivMethod);

            // Registered once per holder. getLayoutPosition is read at click time, so a recycled
            // holder reports the row it currently shows.
            itemView.setOnClickListener(clickedView -> {
                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(getLayoutPosition(), paymentMethods.get(getLayoutPosition()));
            });
        }
    }
}
