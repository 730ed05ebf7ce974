/*
 * Binds the lines of a past order's cart into rows that show the menu item name, the quantity, an
 * optional add-on summary and, when enabled at construction, the line's total price. Each bind
 * reads one HistoryCart from the list passed in. The adapter keeps that list by reference, so the
 * caller must notify it after changing the list.
 */
package com.alrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.Validators;
import com.alrovik.models.HistoryCart;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderHistoryCartAdapter extends RecyclerView.Adapter<OrderHistoryCartAdapter.CartItemViewHolder> {
    private ArrayList<HistoryCart> carts;
    private boolean showPrice = false;
    private DecimalFormat df_2 = new DecimalFormat("#.##");

    public OrderHistoryCartAdapter(ArrayList<HistoryCart> carts) {
        this.carts = carts;
    }

    /**
     * Price visibility is fixed for the adapter's lifetime; the one-argument constructor leaves
     * prices hidden.
     */
    public OrderHistoryCartAdapter(ArrayList<HistoryCart> carts, boolean showPrice) {
        this.carts = carts;
        this.showPrice = showPrice;
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_item_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        HistoryCart cart = carts.get(position);
        holder.tvName.setText(cart.menu_name);
        holder.tvCount.setText(cart.quantity + "");
        // Hidden first because holders are recycled: a row without add-ons must not keep showing
        // the previous row's add-on text.
        holder.tvSubAddon.setVisibility(View.GONE);
        if (!Validators.isNullOrEmpty(cart.subaddons_name)) {
            // Strip leading/trailing whitespace and stray commas
            String s = cart.subaddons_name.replaceAll("(^(\\s*?\\,+)+\\s?)|(^\\s+)|(\\s+$)|((\\s*?\\,+)+\\s?$)", "");
            holder.tvSubAddon.setText(s);
            holder.tvSubAddon.setText(s);
            holder.tvSubAddon.setVisibility(View.VISIBLE);
        }
        if (showPrice)
            holder.tvPrice.setVisibility(View.VISIBLE);
        else
            holder.tvPrice.setVisibility(View.GONE);
        // The price text is filled in even while hidden. It is the currency symbol directly
        // followed by total_price formatted with MyApp.df.
        holder.tvPrice.setText(String.format("%s%s", MyApp.getInstance().getCurrencySymbol(), MyApp.df.format(cart.total_price)));
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    /**
     * RecyclerView uses this id only when stable ids are enabled on the adapter.
     */
    @Override
    public long getItemId(int position) {
        return carts.get(position).id;
    }

    protected class CartItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCount;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvSubAddon;

        public CartItemViewHolder(View itemView) {
            super(itemView);

            tvCount = itemView.findViewById(R.id.tvCount);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
        }
    }
}
