/*
 * Drives a strip of mini views built from two kinds of item. getItemViewType marks OrderHistory
 * objects as last-order rows and every other object as a cart row. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item to OrderHistory or RestaurantMiniSnippet.
 * Cart rows open RestaurantDetailsActivity for the restaurant, and their close button reports the
 * item to the listener. Last-order rows show a status line, the restaurant name, an estimated time
 * and a logo, and a tap on View reports the order to the listener.
 */
package com.alrovik.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.OrderHistory;
import com.alrovik.models.RestaurantMiniSnippet;
import com.alrovik.models.User;

import java.util.ArrayList;

public class SnippetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Object> objects;
    /**
     * The view type constants are 1 for a cart row and 2 for a last order. Since every object that
     * is not an OrderHistory gets type 1, each such object must be a RestaurantMiniSnippet, or the
     * cast in onBindViewHolder throws ClassCastException.
     */
    private int RESTAURANT_CART_ITEM = 1, LAST_ORDER = 2;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private User loggedInUser;

    /**
     * Leaves the listener null, so close and View taps do nothing, and loggedInUser stays null.
     */
    public SnippetAdapter(ArrayList<Object> objects) {
        this.objects = objects;
    }

    public SnippetAdapter(ArrayList<Object> objects, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.objects = objects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        // Reads the logged-in user once, when the adapter is built.
        loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
    }

    @Override
    public int getItemViewType(int position) {
        if (objects.get(position) instanceof OrderHistory) {
            return LAST_ORDER;
        } else {
            return RESTAURANT_CART_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_bottom_miniview, parent, false
        );
        // Each view type gets its own layout: layout_bottom_last_order for orders and
        // layout_bottom_miniview for cart rows.
        if (viewType == LAST_ORDER) {
            return new LastOrderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.layout_bottom_last_order, parent, false
                    )
            );
        } else {
            return new CartRestaurantViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.layout_bottom_miniview, parent, false
                    )
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are two separate checks rather than if and else, but a position has exactly one
        // type, so only one block runs.
        if (getItemViewType(position) == RESTAURANT_CART_ITEM) {
            CartRestaurantViewHolder cartRestaurantViewHolder = (CartRestaurantViewHolder) holder;
            RestaurantMiniSnippet restaurantMiniSnippet = (RestaurantMiniSnippet) objects.get(position);
            // Appends the word Items to the count, so an items value of 3 shows "3 Items".
            cartRestaurantViewHolder.tvItems.setText(restaurantMiniSnippet.items + " Items");
            cartRestaurantViewHolder.tvRestaurant.setText(restaurantMiniSnippet.restaurantName);
            // With no image URL the logo view is hidden. Otherwise Glide loads the URL and shows
            // the placeholder both while loading and on error.
            if (!Validators.isNullOrEmpty(restaurantMiniSnippet.imageUrl)) {
                cartRestaurantViewHolder.ivRestaurant.setVisibility(View.VISIBLE);
                Glide.with(cartRestaurantViewHolder.itemView.getContext())
                        .load(restaurantMiniSnippet.imageUrl)
                        .placeholder(R.drawable.restaurant_logo_placeholder)
                        .error(R.drawable.restaurant_logo_placeholder)
                        .into(cartRestaurantViewHolder.ivRestaurant);
            } else {
                cartRestaurantViewHolder.ivRestaurant.setVisibility(View.GONE);
            }

            // Starts the details screen with the snippet's res_id under the key resId and its
            // restaurantName under res_name.
            cartRestaurantViewHolder.tvView.setOnClickListener(view -> cartRestaurantViewHolder.itemView.getContext().startActivity(
                    new Intent(cartRestaurantViewHolder.itemView.getContext(), RestaurantDetailsActivity.class)
                            .putExtra("resId", restaurantMiniSnippet.res_id)
                            .putExtra("res_name", restaurantMiniSnippet.restaurantName)));

            // The position and snippet are captured at bind time and handed to the listener when
            // the close button is tapped.
            cartRestaurantViewHolder.fabClose.setOnClickListener(view -> {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, restaurantMiniSnippet);
                }
            });
        }

        if (getItemViewType(position) == LAST_ORDER) {
            LastOrderViewHolder lastOrderViewHolder = (LastOrderViewHolder) holder;
            OrderHistory orderHistory = (OrderHistory) objects.get(position);
            // The status line depends on order_type. A null or empty type gives "Dine in Order "
            // plus the status, delivery in any case gives "Delivery Order ", and pickup or any
            // other value gives "Pickup Order ". For example, DELIVERY with the status preparing
            // shows "Delivery Order preparing".
            if (!Validators.isNullOrEmpty(orderHistory.order_type)) {
                if (orderHistory.order_type.equalsIgnoreCase("delivery")) {
                    lastOrderViewHolder.tvOrderStatus.setText("Delivery Order " + orderHistory.status);
                } else if (orderHistory.order_type.equalsIgnoreCase("pickup")) {
                    lastOrderViewHolder.tvOrderStatus.setText("Pickup Order " + orderHistory.status);
                } else {
                    lastOrderViewHolder.tvOrderStatus.setText("Pickup Order " + orderHistory.status);
                }
            } else {
                lastOrderViewHolder.tvOrderStatus.setText("Dine in Order " + orderHistory.status);
            }
            lastOrderViewHolder.tvRestaurant.setText(orderHistory.restaurant.restaurant_name);
            if (!Validators.isNullOrEmpty(orderHistory.preparation)) {
                lastOrderViewHolder.tvTime.setText("Est. arrival - " + orderHistory.preparation);
                lastOrderViewHolder.tvTime.setVisibility(View.VISIBLE);
            } else {
                lastOrderViewHolder.tvTime.setVisibility(View.GONE);
            }

            // This check runs after the preparation check, so it decides tvTime's final
            // visibility, and a delivered or failed order always hides the time.
            if (orderHistory.status.equalsIgnoreCase("delivered") || orderHistory.status.equalsIgnoreCase("failed")) {
                lastOrderViewHolder.tvTime.setVisibility(View.GONE);
            } else {
                lastOrderViewHolder.tvTime.setVisibility(View.VISIBLE);
            }
            // The label is set on every bind, so rows of this type always read View.
            lastOrderViewHolder.tvView.setText("View");
            // The logo is loaded without an emptiness check, unlike the cart row, with the same
            // placeholder used while loading and on error.
            Glide.with(lastOrderViewHolder.itemView.getContext())
                    .load(orderHistory.logoUrl)
                    .placeholder(R.drawable.restaurant_logo_placeholder)
                    .error(R.drawable.restaurant_logo_placeholder)
                    .into(lastOrderViewHolder.ivRestaurant);
            lastOrderViewHolder.tvView.setOnClickListener(view -> {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, orderHistory);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Static holders that only cache views, so they keep no reference to the adapter or its list.
     */
    protected static class CartRestaurantViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivRestaurant;
        private TextView tvRestaurant, tvItems;
        private TextView tvView;
        private FloatingActionButton fabClose;

        public CartRestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantLogo);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            tvItems = itemView.findViewById(R.id.tvItems);
            fabClose = itemView.findViewById(R.id.fabClose);
            tvView = itemView.findViewById(R.id.tvView);
        }
    }

    private static class LastOrderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderStatus, tvRestaurant;
        private TextView tvView, tvTime;
        private ImageView ivRestaurant;

        public LastOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            tvView = itemView.findViewById(R.id.tvView);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantLogo);
        }
    }
}
