/*
 * Shows the user's favourite restaurants as cards with name, logo, banner, rating, delivery fee,
 * minimum order, distance, past order count and a closed marker, and lets the user unfavourite a
 * card or open it. Binding reads most values from the nested RestaurantMiniDetails of each
 * FavouriteRestaurant, plus the currency symbol and number format from MyApp. A heart tap first
 * checks MyApp preferences for a logged-in user: with none it starts AuthActivity, otherwise it
 * resets the heart visuals and passes the item to favouriteClickListener. Taps elsewhere on the
 * card go to restaurantClickListener.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.FavouriteRestaurant;

import java.util.ArrayList;

public class FavouriteRestaurantAdapter extends RecyclerView.Adapter<FavouriteRestaurantAdapter.RestaurantViewHolder> {
    private ArrayList<FavouriteRestaurant> restaurants;
    /**
     * Called only when a logged-in user taps the heart; checked for null before use.
     */
    private RecyclerViewItemClickListener favouriteClickListener;
    private RecyclerViewItemClickListener restaurantClickListener;
    /**
     * Serves as the inflation context, the Glide context for every image, and the starting point
     * for AuthActivity.
     */
    private Activity activity;

    public FavouriteRestaurantAdapter(Activity activity, ArrayList<FavouriteRestaurant> restaurants, RecyclerViewItemClickListener favouriteClickListener, RecyclerViewItemClickListener restaurantClickListener) {
        this.restaurants = new ArrayList<>();
        this.activity = activity;
        this.restaurants = restaurants;
        this.favouriteClickListener = favouriteClickListener;
        this.restaurantClickListener = restaurantClickListener;
    }

    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantViewHolder(LayoutInflater.from(activity).inflate(R.layout.favourite_restaurant_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteRestaurantAdapter.RestaurantViewHolder holder, int position) {

        FavouriteRestaurant restaurant = restaurants.get(position);
        FavouriteRestaurant.RestaurantMiniDetails restaurantDetails =restaurant.restaurant;

        holder.tvRestaurant.setText(restaurantDetails.restaurant_name);
        // A positive fee is shown as the app currency symbol, the MyApp.df text for the fee, then
        // " del fee", e.g. 2.5 gives symbol + df's text for 2.5 + " del fee"; zero or a negative
        // fee shows the free-delivery label.
        if (restaurant.restaurant.deliveryCharge > 0) {
            holder.tvFreeDelivery.setText(CommonFunctions.StringAppender(MyApp.getInstance().getCurrencySymbol(),MyApp.df.format( restaurant.restaurant.deliveryCharge)," del fee"));
        } else {
            holder.tvFreeDelivery.setText("Free del");
        }
        // %d needs order_count to be an integer type; a float or double value would make
        // String.format throw.
        holder.tvOrderCount.setText(String.format("You have ordered %d times before", restaurant.order_count));
        // The minimum order uses the restaurant's own currency field and the plain String.valueOf
        // of minimum_order, unlike the delivery fee, which uses the app-wide symbol and MyApp.df.
        holder.tvMinOrder.setText(CommonFunctions.StringAppender(restaurantDetails.currency, String.valueOf(restaurantDetails.minimum_order)," min cost"));

        if (!Validators.isNullOrEmpty(String.valueOf(restaurant.restaurant.distance))) {
            holder.tvDistance.setText(CommonFunctions.StringAppender(String.valueOf(restaurant.restaurant.distance)," miles"));
        } else {
            holder.llDistance.setVisibility(View.GONE);
        }
        // Slow loads and failed loads both show the logo placeholder.
        Glide.with(activity)
                .load(restaurant.restaurant.image_url)
                .placeholder(R.drawable.restaurant_logo_placeholder)
                .error(R.drawable.restaurant_logo_placeholder)
                .into(holder.ivRestaurantLogo);

        // The rating comes from the favourite record's finalReview, not from the nested restaurant
        // details.
        holder.ratingBar.setRating(restaurant.finalReview);

        // Same banner choice as the explore list: the first promotion's image when present,
        // otherwise the placeholder loaded through Glide so a recycled view's earlier request is
        // replaced.
        if (restaurant.restaurant.promotions!=null &&  restaurant.restaurant.promotions.size()>0 && !Validators.isNullOrEmpty(restaurant.restaurant.promotions.get(0).promo_image)) {
            String image_url= restaurant.restaurant.promotions.get(0).image_url;
            Glide.with(activity)
                    .load(image_url)
                    .placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurantBanner);
        } else {
            Glide.with(activity)
                    .load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurantBanner);
        }

        // The filled heart is reset on every bind because a recycled holder may still show the
        // outline heart left by an earlier unfavourite tap.
        holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
        holder.ivFavouriteImage.setOnClickListener(view -> {
            // Without a logged-in user the tap only opens the sign-in screen and the item stays
            // favourited.
            if (MyApp.getInstance().getMyPreferences().getLoggedInUser() == null) {
                activity.startActivity(new Intent(activity, AuthActivity.class));
            } else {
                // The Lottie view is rewound to its start and stopped before the static outline
                // icon is shown, so no animation keeps running in this row.
                holder.ivFavourite.setProgress(0.0f);
                holder.ivFavourite.cancelAnimation();
                holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                if (favouriteClickListener != null)
                    favouriteClickListener.onItemClick(position, restaurant);
            }
        });

        // A close value of "1" marks the restaurant closed: the label shows and name, rating and
        // order count drop to 0.8 alpha. Every other value restores full alpha, which a recycled
        // holder needs because it may still carry a closed row's alpha.
        if (restaurantDetails.close.equals("1")) {
            holder.tvClosed.setVisibility(View.VISIBLE);
            holder.tvRestaurant.setAlpha(Float.valueOf(0.8f));
            holder.ratingBar.setAlpha(Float.valueOf(0.8f));
            holder.tvOrderCount.setAlpha(Float.valueOf(0.8f));
        } else {
            holder.tvClosed.setVisibility(View.GONE);
            holder.tvRestaurant.setAlpha(Float.valueOf(1.0f));
            holder.ratingBar.setAlpha(Float.valueOf(1.0f));
            holder.tvOrderCount.setAlpha(Float.valueOf(1.0f));
        }
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    protected class RestaurantViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRestaurant;
        private TextView tvOrderCount;
        private TextView tvClosed;
        private TextView tvMinOrder;
        private TextView tvDistance;
        private TextView tvFreeDelivery;
        private SimpleRatingBar ratingBar;
        private LottieAnimationView ivFavourite;
        private ImageView ivFavouriteImage;
        private ImageView ivRestaurantBanner;
        private ImageView ivRestaurantLogo;
        private CardView cvRestaurant;
        private LinearLayout llDistance;
        private LinearLayout llFreeDelivery;
        private LinearLayout llMinOrder;


        public RestaurantViewHolder(View itemView) {
            super(itemView);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            tvOrderCount = itemView.findViewById(R.id.tvOrderCount);
            tvClosed = itemView.findViewById(R.id.tvClosed);
            tvMinOrder = itemView.findViewById(R.id.tvMinOrder);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvFreeDelivery = itemView.findViewById(R.id.tvDeliveryFee);
            ratingBar = itemView.findViewById(R.id.rating);
            ivFavourite = itemView.findViewById(R.id.ivFavourite);
            ivFavouriteImage = itemView.findViewById(R.id.ivFavouriteImage);
            ivRestaurantBanner = itemView.findViewById(R.id.ivRestaurantBanner);
            ivRestaurantLogo = itemView.findViewById(R.id.ivRestaurantLogo);
            cvRestaurant = itemView.findViewById(R.id.cvRestaurant);
            llDistance = itemView.findViewById(R.id.llDistance);
            llFreeDelivery = itemView.findViewById(R.id.llDeliveryFee);
            llMinOrder = itemView.findViewById(R.id.llMinOrder);
            // Card taps look up the item by the holder's current layout position, so the listener
            // gets the record now shown in this row.
            cvRestaurant.setOnClickListener(clickView -> {
                if (restaurantClickListener != null)
                    restaurantClickListener.onItemClick(getLayoutPosition(), restaurants.get(getLayoutPosition()));
            });
        }

    }
}
