/*
 * Lists saved cards, each with a brand logo, a masked number and a tick plus a default label on
 * the card that matches the default payment method stored in preferences. Tapping a card's row
 * builds a stripe PaymentMethod from the card, saves it as the new default, redraws every row so
 * the tick moves, and then passes the position and the whole list to the click listener. The
 * delete area uncovered by swiping hands the card to the remove listener and closes the swipe
 * again. The current default lives only in preferences, and each bind reads it again.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.SavedCard;

import java.util.ArrayList;

public class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.SavedCardViewHolder> {

    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    private RadioButton checkedRadio;
    private int lastCheckedPosition = -1;
    private int selectedSavedCard = 0;
    private int checkedPosition = -1;
    private Activity activity;
    private RecyclerViewItemClickListener recyclerViewItemClickListener, removeCardListener;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();


    public SavedCardsAdapter(Activity activity, ArrayList<SavedCard> response, int selectedSavedCard, RecyclerViewItemClickListener recyclerViewItemClickListener, RecyclerViewItemClickListener removeCardListener) {
        this.activity = activity;
        this.savedCards = response;
        this.selectedSavedCard = selectedSavedCard;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.removeCardListener = removeCardListener;
    }


    @Override
    public SavedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedCardViewHolder holder, int position) {
        SavedCard savedCard = savedCards.get(position);
        // This throwaway PaymentMethod carries only the type and the brand, which is enough for
        // paymentMethodLogo to pick the row's logo.
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.type = "stripe";
        paymentMethod.card_brand = savedCard.card_brand;

        holder.ivMethod.setImageResource(MyApp.getInstance().paymentMethodLogo(paymentMethod));
        // Prefixes four asterisks and a space, so a stored card_number of 4242 shows as "****
        // 4242".
        holder.tvTitle.setText("**** " + savedCard.card_number);

        // The default is fetched on every bind, so a change saved by a card tap shows up as soon
        // as the rows are rebound.
        PaymentMethod defaultPaymentMethod = MyApp.getInstance().getMyPreferences().getDefaultPaymentMethod();
        if (defaultPaymentMethod != null) {
            // A row counts as the default only when the saved method's type is stripe and its
            // stripe_token_id equals this card's, both compared without regard to case.
            if (defaultPaymentMethod.type.equalsIgnoreCase("stripe") && defaultPaymentMethod.stripe_token_id.equalsIgnoreCase(savedCard.stripe_token_id)) {
                holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24);
                holder.tvDefault.setVisibility(View.VISIBLE);

            } else {
                holder.tvDefault.setVisibility(View.GONE);
                holder.ivSelect.setImageResource(R.drawable.dot_grey_checkbox);
            }
        } else {
            // With no saved default, every row shows the grey dot and hides the default label.
            holder.tvDefault.setVisibility(View.GONE);
            holder.ivSelect.setImageResource(R.drawable.dot_grey_checkbox);
        }

        // The delete handler captures the position and card from this bind, calls the remove
        // listener, and always closes the revealed layout afterward, even when no listener is set.
        holder.llDelete.setOnClickListener(v -> {
            if (removeCardListener != null) {
                removeCardListener.onItemClick(position, savedCard);
            }
            holder.swipeRevealLayout.close(true);
        });
    }

    @Override
    public int getItemCount() {
        return savedCards.size();
    }


    protected class SavedCardViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvDefault;
        private ImageView ivSelect, ivMethod;
        private LinearLayout llDelete, llCard;
        private SwipeRevealLayout swipeRevealLayout;

        public SavedCardViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ivSelect = (ImageView) view.findViewById(R.id.ivSelect);
            ivMethod = (ImageView) view.findViewById(R.id.ivMethod);
            llDelete = (LinearLayout) view.findViewById(R.id.llDelete);
            llCard = (LinearLayout) view.findViewById(R.id.llCard);
            tvDefault = (TextView) view.findViewById(R.id.tvDefault);
            swipeRevealLayout = (SwipeRevealLayout) view.findViewById(R.id.swipeRevealLayout);

            // Set once in the holder constructor, so it reads getLayoutPosition at click time
            // instead of a bound position.
            llCard.setOnClickListener(view1 -> {
                SavedCard savedCard = savedCards.get(getLayoutPosition());
                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.type = "stripe";
                paymentMethod.title = "**** " + savedCard.card_number;
                paymentMethod.card_number = savedCard.card_number;
                paymentMethod.card_id = savedCard.id;
                paymentMethod.stripe_customer_id = savedCard.stripe_customer_id;
                paymentMethod.service_type = savedCard.service_type;
                paymentMethod.stripe_token_id = savedCard.stripe_token_id;
                paymentMethod.card_brand = savedCard.card_brand;
                paymentMethod.exp_month = savedCard.exp_month;
                paymentMethod.exp_year = savedCard.exp_year;
                // The logo resource is fixed here whatever the brand, while onBindViewHolder picks
                // its logo from card_brand.
                paymentMethod.method_logo = R.drawable.icon_visa;

                // Saving has to come before notifyDataSetChanged, because the rebinds read the
                // default back from preferences to place the tick.
                MyApp.getInstance().getMyPreferences().saveDefaultPaymentMethod(paymentMethod);
                notifyDataSetChanged();
                if (recyclerViewItemClickListener != null) {
                    // The listener gets the whole card list as its item, not the tapped card.
                    recyclerViewItemClickListener.onItemClick(getLayoutPosition(), savedCards);
                }
            });
        }
    }
}
