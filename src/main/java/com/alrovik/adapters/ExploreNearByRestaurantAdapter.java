/*
 * Shows a list of Restaurant records as cards holding the name, average rating and a banner image,
 * and reports card taps to a listener with the tapped position and record. The constructor keeps
 * the caller's list reference without copying it, so getItemCount and onBindViewHolder reflect
 * whatever that list holds. The inner view holder's click handler reads the same list and listener
 * from the enclosing adapter.
 */
package com.alrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Restaurant;

import java.util.ArrayList;

public class ExploreNearByRestaurantAdapter extends RecyclerView.Adapter<ExploreNearByRestaurantAdapter.RestaurantViewHolder> {


    /**
     * Backing list shared with the caller; each adapter position indexes straight into it for both
     * binding and click lookups.
     */
    private ArrayList<Restaurant> restaurants;
    /**
     * May be null; the card click handler checks for null before calling it.
     */
    private RecyclerViewItemClickListener restaurantClickListener;


    public ExploreNearByRestaurantAdapter(ArrayList<Restaurant> restaurants, RecyclerViewItemClickListener restaurantClickListener) {
        this.restaurants = restaurants;
        this.restaurantClickListener = restaurantClickListener;
    }

    @NonNull
    @Override
    public ExploreNearByRestaurantAdapter.RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while passing
        // the parent still applies the layout's params.
        return new ExploreNearByRestaurantAdapter.RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_nearby_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreNearByRestaurantAdapter.RestaurantViewHolder holder, int position) {

        Restaurant restaurant = restaurants.get(position);

        // The row's own context is used for Glide, so the adapter needs no activity reference.
        Context context = holder.itemView.getContext();

        holder.tvRestaurant.setText(restaurant.restaurant_name);

        holder.ratingBar.setRating(restaurant.average_rating);
        // Show the first promotion's banner if it has one, otherwise the placeholder
        if (restaurant.promotions!=null &&  restaurant.promotions.size()>0 && !Validators.isNullOrEmpty(restaurant.promotions.get(0).promo_image)) {
            String image_url=restaurant.promotions.get(0).image_url;
            // The placeholder and error drawables are the same banner placeholder, so a slow or
            // failing load looks the same as the no-promotion case.
            Glide.with(context)
                    .load(image_url)
                    .placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurant);

        } else {
            // The placeholder is loaded through Glide rather than set directly, so any earlier
            // request into this recycled ImageView is replaced and cannot later overwrite it.
            Glide.with(context)
                    .load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurant);
        }

    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    protected class RestaurantViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRestaurant;
        private ImageView ivRestaurant;
        private SimpleRatingBar ratingBar;


        public RestaurantViewHolder(View itemView) {
            super(itemView);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            ivRestaurant = itemView.findViewById(R.id.ivRestaurant);
            ratingBar = itemView.findViewById(R.id.rating);

            CardView cvRestaurant = itemView.findViewById(R.id.cvRestaurant);
            cvRestaurant.setOnClickListener(clickView -> {
                // The position is read at click time, not captured at bind, so it matches the row
                // as now laid out; NO_POSITION and the size check skip taps on rows being removed
                // or pointing past the list's end.
                int position = getLayoutPosition();
                if (restaurantClickListener != null && position != RecyclerView.NO_POSITION && position < restaurants.size())
                    restaurantClickListener.onItemClick(position, restaurants.get(position));
            });
        }
    }
}
