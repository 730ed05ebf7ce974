/*
 * Lists one row per restaurant chat thread. Each row shows the restaurant name and logo, the
 * thread date and an unread badge. The list and the click listener come from the constructor, and
 * each bind reads one RestaurantChatMessage and sets every view in the row, so a reused holder
 * keeps nothing from its previous item.
 */
package com.alrovik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.RestaurantChatMessage;

import java.util.ArrayList;

public class ChatRestaurantAdapter extends RecyclerView.Adapter<ChatRestaurantAdapter.RestaurantViewHolder> {
    private ArrayList<RestaurantChatMessage> restaurantChatMessages;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ChatRestaurantAdapter(ArrayList<RestaurantChatMessage> restaurantChatMessages, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.restaurantChatMessages = restaurantChatMessages;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_restaurant, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantViewHolder holder, int position) {
        RestaurantChatMessage restaurantChatMessage = restaurantChatMessages.get(position);

        holder.tvRestaurant.setText(restaurantChatMessage.restaurant.restaurant_name);
        // created is formatted through formatTimestampZulu with a day-and-month pattern and no
        // time part.
        holder.tvChatDate.setText(CommonFunctions.formatTimestampZulu(restaurantChatMessage.created, "EEE dd, MMM"));

        // The badge shows only when the unread count is above 0. A count of 0 or below hides the
        // whole badge layout.
        if (restaurantChatMessage.unread_count_restaurant > 0) {
            holder.rlChatCount.setVisibility(View.VISIBLE);
        } else {
            holder.rlChatCount.setVisibility(View.GONE);
        }

        // The count text is set even when the badge is hidden, so showing it later needs only a
        // visibility change.
        holder.tvChatCount.setText(String.valueOf(restaurantChatMessage.unread_count_restaurant));

        // A non-empty image URL loads through Glide, with restaurant_logo_placeholder as
        // placeholder and error image. An empty or null URL sets that drawable directly and skips
        // the request.
        if (!Validators.isNullOrEmpty(restaurantChatMessage.restaurant.image_url)) {
            Glide.with(holder.itemView.getContext())
                    .load(restaurantChatMessage.restaurant.image_url)
                    .placeholder(R.drawable.restaurant_logo_placeholder)
                    .error(R.drawable.restaurant_logo_placeholder)
                    .into(holder.ivRestaurant);
        } else {
            holder.ivRestaurant.setImageResource(R.drawable.restaurant_logo_placeholder);
        }

        // The click sends the position captured at bind time and the whole RestaurantChatMessage.
        // A null listener makes the row ignore taps.
        holder.itemView.setOnClickListener(view -> {
            if (recyclerViewItemClickListener != null)
                recyclerViewItemClickListener.onItemClick(position, restaurantChatMessage);
        });
    }

    @Override
    public int getItemCount() {
        return restaurantChatMessages.size();
    }

    /**
     * Field names differ from the view ids: the count views are found through tvUnreadCount and
     * rlUnreadCount, and the logo through ivRestaurantLogo.
     */
    protected static class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChatCount, tvChatDate, tvRestaurant;
        private RelativeLayout rlChatCount;
        private CircularImageView ivRestaurant;

        public RestaurantViewHolder(View view) {
            super(view);
            tvChatCount = view.findViewById(R.id.tvUnreadCount);
            tvChatDate = view.findViewById(R.id.tvChatDate);
            tvRestaurant = view.findViewById(R.id.tvRestaurant);
            rlChatCount = view.findViewById(R.id.rlUnreadCount);
            ivRestaurant = view.findViewById(R.id.ivRestaurantLogo);
        }
    }
}
