/*
 * Shows a list of a user's orders inside a chat row. Each row gets a title from the restaurant
 * name, a status line and a placement line from the delivery date and time. A tap hands the
 * ChatOrder to the listener.
 */
package com.alrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.ChatOrder;

import java.util.ArrayList;

public class ChatOrdersAdapter extends RecyclerView.Adapter<ChatOrdersAdapter.ChatOrderViewHolder> {
    private ArrayList<ChatOrder> chatOrders;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ChatOrdersAdapter(ArrayList<ChatOrder> chatOrders, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.chatOrders = chatOrders;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public ChatOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_order, parent,false);
        return new ChatOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatOrderViewHolder holder, int position) {
        ChatOrder chatOrder = chatOrders.get(position);

        // Each ChatOrder needs a non-null restaurant, because its name is read directly.
        holder.tvTitle.setText("Order from " + chatOrder.restaurant.restaurant_name);
        holder.tvOrderStatus.setText("Your order is " + chatOrder.status);
        // delivery_date is formatted with the given pattern, and delivery_time is appended exactly
        // as stored.
        holder.tvOrderDate.setText("Placed on " + CommonFunctions.formatDate(chatOrder.delivery_date, "EEE dd, MMM 'at'") + chatOrder.delivery_time);

        // position is captured at bind time and passed to the listener with the order.
        // ChatAdapter's wrapper replaces this position with its own row position.
        holder.itemView.setOnClickListener(view -> {
            if(recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, chatOrder);
        });
    }

    @Override
    public int getItemCount() {
        return chatOrders.size();
    }

    protected static class ChatOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvOrderDate, tvOrderStatus;

        public ChatOrderViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvOrderDate = view.findViewById(R.id.tvOrderDate);
            tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
        }
    }
}
