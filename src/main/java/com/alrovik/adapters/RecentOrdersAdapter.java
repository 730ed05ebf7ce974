/*
 * Renders recent orders as rows with the restaurant name, order number, a readable payment label,
 * grand total and last-modified date. Tapping a row reports its position and order to the
 * listener. Each row is built from one OrderHistory, and the click handler is attached again on
 * every bind.
 */
package com.alrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.OrderHistory;

import java.util.ArrayList;

public class RecentOrdersAdapter extends RecyclerView.Adapter<RecentOrdersAdapter.RestaurantViewHolder> {
    private ArrayList<OrderHistory> restaurantChatMessages;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public RecentOrdersAdapter(ArrayList<OrderHistory> restaurantChatMessages, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.restaurantChatMessages = restaurantChatMessages;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_orders, parent, false));
    }

    @Override
    public void onBindViewHolder(RestaurantViewHolder holder, int position) {
        // restaurant and modified are dereferenced without checks, so both must be non-null.
        OrderHistory orderHistory = restaurantChatMessages.get(position);
        holder.tvRestaurant.setText(orderHistory.restaurant.restaurant_name);
        holder.tvOrderId.setText("Order #" + orderHistory.id);
        // Maps the stored method to a label: "stripe" becomes card, "paypal" becomes PayPal,
        // "credit" or "wallet" becomes store credit, and any other non-empty value becomes cash on
        // delivery. A null or empty method leaves the label as it was.
        if (!Validators.isNullOrEmpty(orderHistory.payment_method)) {
            if (orderHistory.payment_method.equalsIgnoreCase("stripe"))
                holder.tvPaymentMode.setText("Credit/Debit Card");
            else if (orderHistory.payment_method.equalsIgnoreCase("paypal"))
                holder.tvPaymentMode.setText("PayPal");
            else if (orderHistory.payment_method.equalsIgnoreCase("credit") || orderHistory.payment_method.equalsIgnoreCase("wallet"))
                holder.tvPaymentMode.setText("AlroVik credit");
            else
                holder.tvPaymentMode.setText("Cash on delivery");
        }
        // The total is appended as is after the currency symbol, with no number formatting.
        holder.tvOrderTotal.setText("Total: " + MyApp.getInstance().getCurrencySymbol() + orderHistory.order_grand_total);
        // All colons are removed from modified before it is parsed, e.g. "12:30" becomes "1230".
        // The result is shown as weekday, day and short month.
        holder.tvOrderDate.setText(CommonFunctions.formatTimestamp(orderHistory.modified.replace(":", ""), "EEE dd, MMM"));

        // Captures the position at bind time, so the listener receives the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, orderHistory);
        });
    }

    @Override
    public int getItemCount() {
        return restaurantChatMessages.size();
    }

    /**
     * Static, so the holder only keeps view references and holds no adapter state.
     */
    protected static class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderId;
        private TextView tvOrderTotal;
        private TextView tvOrderDate;
        private TextView tvRestaurant;
        private TextView tvPaymentMode;

        public RestaurantViewHolder(View itemView) {
            super(itemView);

            tvOrderId = itemView.findViewById(R.id.tvOrderNumber);
            tvOrderTotal = itemView.findViewById(R.id.tvOrderTotal);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            tvPaymentMode = itemView.findViewById(R.id.tvPaymentType);
        }
    }
}
