/*
 * Shows a list of Restaurant records as cards in a RecyclerView: name, delivery fee, minimum
 * order, distance, ordering status, offers, rating, logo, banner and a favourite heart. The
 * constructor keeps the caller's list and two listeners, onCreateViewHolder inflates a card whose
 * holder looks up its child views once, and onBindViewHolder fills them for each position. A card
 * tap reports the item at the holder's current layout position to the restaurant listener. A heart
 * tap opens AuthActivity when no user is logged in; otherwise it flips the restaurant's
 * is_favourite in place, animates, and tells the favourite listener.
 */
package com.alrovik.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alrovik.models.Restaurant;

import java.util.ArrayList;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder> {

    /**
     * The empty list is always replaced by the constructor's argument, which must not be null
     * because getItemCount calls size() on it.
     */
    private ArrayList<Restaurant> restaurants = new ArrayList<>();
    private RecyclerViewItemClickListener restaurantClickListener;
    private RecyclerViewItemClickListener favouriteClickListener;
    /**
     * Context of the RecyclerView, refreshed on every create and bind; Glide and the AuthActivity
     * launch both use it.
     */
    private Context activity;

    /**
     * The favourite listener comes before the restaurant listener here, the reverse of the field
     * order. Either listener may be null, since both are checked before use.
     */
    public RestaurantAdapter(ArrayList<Restaurant> restaurants, RecyclerViewItemClickListener favouriteClickListener, RecyclerViewItemClickListener restaurantClickListener) {
        this.restaurants = restaurants;
        this.favouriteClickListener = favouriteClickListener;
        this.restaurantClickListener = restaurantClickListener;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        activity = parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.home_restaurant_item, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RestaurantViewHolder holder, final int position) {
        // Read again from the holder being bound, so the heart click listener set below starts
        // AuthActivity from this view's context.
        activity = holder.itemView.getContext();

        final Restaurant restaurant = restaurants.get(position);

        holder.tvRestaurant.setText(restaurant.restaurant_name);

        // A positive fee shows the currency symbol, the fee formatted by CommonFunctions.df, and "
        // Del Fee" joined together. A zero or negative fee shows "Free Del".
        if (restaurant.deliveryCharges > 0) {
            holder.tvDeliveryFee.setText(CommonFunctions.StringAppender(MyApp.getInstance().getCurrencySymbol(), CommonFunctions.df.format(restaurant.deliveryCharges), " Del Fee"));
        } else {
            holder.tvDeliveryFee.setText("Free Del");
        }

        // The row shows only for a case-insensitive "Yes". INVISIBLE, not GONE, keeps its space so
        // the card layout doesn't shift.
        if (restaurant.delivery_charge != null && restaurant.delivery_charge.equalsIgnoreCase("Yes")) {
            holder.llFreeDelivery.setVisibility(View.VISIBLE);
        } else {
            holder.llFreeDelivery.setVisibility(View.INVISIBLE);
        }

        holder.tvMinOrder.setText(CommonFunctions.StringAppender(MyApp.getInstance().getCurrencySymbol(), CommonFunctions.df.format(restaurant.minimum_order), " min cost"));
        holder.tvDistance.setText(CommonFunctions.StringAppender(String.valueOf(restaurant.distance), " miles"));

        // When online ordering is "no", only the no-online-orders label shows, whatever
        // currentStatus holds. The name's text size is not set in this branch, so a recycled
        // holder keeps its last size.
        if (restaurant.online_order != null && restaurant.online_order.equalsIgnoreCase("no")) {
            holder.tvOnlineOrders.setVisibility(View.VISIBLE);
            holder.tvClosed.setVisibility(View.GONE);
            holder.tvPreorder.setVisibility(View.GONE);
        } else {
            holder.tvOnlineOrders.setVisibility(View.GONE);

            // currentStatus must be non-null from here on; a case-insensitive match picks which
            // labels show and whether the name is 20sp or 24sp.
            if (restaurant.currentStatus.equalsIgnoreCase("closed")) {
                holder.tvClosed.setVisibility(View.VISIBLE);
                holder.tvPreorder.setVisibility(View.GONE);
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else if (restaurant.currentStatus.equalsIgnoreCase("open")) {
                holder.tvClosed.setVisibility(View.GONE);
                holder.tvPreorder.setVisibility(View.GONE);
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            } else if (restaurant.currentStatus.equalsIgnoreCase("preorder")
                    || restaurant.currentStatus.equalsIgnoreCase("pre-order")) {
                // Pre-order shows both the closed label and the pre-order label.
                holder.tvClosed.setVisibility(View.VISIBLE);
                holder.tvPreorder.setVisibility(View.VISIBLE);
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                // Any other status hides both labels and leaves the text size as it was.
                holder.tvClosed.setVisibility(View.GONE);
                holder.tvPreorder.setVisibility(View.GONE);
            }
        }

        Glide.with(activity)
                .load(restaurant.image_url)
                .placeholder(R.drawable.restaurant_logo_placeholder)
                .error(R.drawable.restaurant_logo_placeholder)
                .into(holder.ivRestaurantLogo);

        holder.ratingBar.setRating(restaurant.average_rating);

        // Only the first promotion is checked. Its promo_image must be non-empty before its
        // image_url is loaded.
        if (restaurant.promotions != null && restaurant.promotions.size() > 0 && !Validators.isNullOrEmpty(restaurant.promotions.get(0).promo_image)) {
            String image_url = restaurant.promotions.get(0).image_url;

            Glide.with(activity)
                    .load(image_url)
                    .placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder)
                    .dontAnimate()
                    .into(holder.ivRestaurantBanner);
        } else {
            // Loading the placeholder explicitly replaces any banner left in a recycled holder.
            Glide.with(activity)
                    .load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurantBanner);
        }

        // Offers show only while the status is "open". For example, offers "10% off" and "Free
        // drink" become "10% off, Free drink", with no separator after the last one.
        if (restaurant.offer_texts != null && restaurant.offer_texts.size() > 0) {
            // currentStatus is read here even when online ordering is "no", so it must be non-null
            // whenever offers exist.
            if (restaurant.currentStatus.equalsIgnoreCase("open")) {
                StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < restaurant.offer_texts.size(); i++) {
                    stringBuilder.append(restaurant.offer_texts.get(i).offer_name);
                    if (i != restaurant.offer_texts.size() - 1) {
                        stringBuilder.append(", ");
                    }
                }
                // Selecting the TextView lets it scroll its text if the layout gives it marquee
                // ellipsizing.
                holder.tvDiscount.setSelected(true);
                holder.tvDiscount.setText(stringBuilder.toString());
                holder.tvDiscount.setVisibility(View.VISIBLE);
            } else {
                holder.tvDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvDiscount.setSelected(false);
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as favourite; any other value shows the outline icon.
        if (restaurant.is_favourite == 1) {
            holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
        } else {
            holder.ivFavouriteImage.setImageResource(R.drawable.icon_favourite);
        }

        // The listener captures this bind's restaurant object and position, and it is reset on
        // every bind.
        holder.ivFavouriteImage.setOnClickListener(view -> {
            if (MyApp.getInstance().getMyPreferences().getLoggedInUser() == null) {
                activity.startActivity(new Intent(activity, AuthActivity.class));
            } else {
                // The model object in the list is changed before the listener runs, so the
                // listener sees the new value. For example, 1 becomes 0 and the outline icon
                // shows.
                restaurant.is_favourite = (restaurant.is_favourite == 1) ? 0 : 1;
                if (restaurant.is_favourite == 1) {
                    holder.ivFavourite.playAnimation();
                    holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
                } else {
                    // Resetting progress to 0 before cancelling puts the animation back on its
                    // first frame.
                    holder.ivFavourite.setProgress(0f);
                    holder.ivFavourite.cancelAnimation();
                    holder.ivFavouriteImage.setImageResource(R.drawable.icon_favourite);
                }

                if (favouriteClickListener != null) {
                    // This is the position captured at bind time, unlike the card click, which
                    // reads getLayoutPosition() when tapped.
                    favouriteClickListener.onItemClick(position, restaurant);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    /**
     * A non-static inner class, so the card click listener can read the adapter's restaurants list
     * and restaurantClickListener.
     */
    protected class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRestaurant;
        private TextView tvClosed;
        private TextView tvOnlineOrders;
        private TextView tvPreorder;
        private TextView tvDiscount;
        private TextView tvMinOrder;
        private TextView tvDistance;
        private TextView tvDeliveryFee;
        private SimpleRatingBar ratingBar;
        private ImageView ivRestaurantBanner;
        private CardView cvRestaurant;
        private ImageView ivRestaurantLogo;
        private ImageView ivFavouriteImage;
        private LottieAnimationView ivFavourite;
        private LinearLayout llDistance;
        private LinearLayout llFreeDelivery;
        private LinearLayout llMinOrder;

        /**
         * Views are looked up once per inflated card; onBindViewHolder only reuses these
         * references. The card view must exist in the layout, because a listener is set on it
         * right away.
         */
        public RestaurantViewHolder(View view) {
            super(view);
            tvRestaurant = (TextView) view.findViewById(R.id.tvRestaurant);
            tvClosed = (TextView) view.findViewById(R.id.tvClosed);
            tvOnlineOrders = (TextView) view.findViewById(R.id.tvOnlineOrders);
            tvPreorder = (TextView) view.findViewById(R.id.tvPreOrder);
            tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
            tvMinOrder = (TextView) view.findViewById(R.id.tvMinOrder);
            tvDistance = (TextView) view.findViewById(R.id.tvDistance);
            tvDeliveryFee = (TextView) view.findViewById(R.id.tvDeliveryFee);
            ratingBar = (SimpleRatingBar) view.findViewById(R.id.rating);
            ivFavourite = (LottieAnimationView) view.findViewById(R.id.ivFavourite);
            ivFavouriteImage = (ImageView) view.findViewById(R.id.ivFavouriteImage);
            ivRestaurantBanner = (ImageView) view.findViewById(R.id.ivRestaurantBanner);
            ivRestaurantLogo = (ImageView) view.findViewById(R.id.ivRestaurantLogo);
            cvRestaurant = (CardView) view.findViewById(R.id.cvRestaurant);
            llDistance = (LinearLayout) view.findViewById(R.id.llDistance);
            // The free-delivery row is the view with id llDeliveryFee.
            llFreeDelivery = (LinearLayout) view.findViewById(R.id.llDeliveryFee);
            llMinOrder = view.findViewById(R.id.llMinOrder);

            // The position is read when the card is tapped, not when it is bound, so the item
            // passed to the listener matches the current layout.
            cvRestaurant.setOnClickListener(v -> {
                if (restaurantClickListener != null) {
                    restaurantClickListener.onItemClick(getLayoutPosition(), restaurants.get(getLayoutPosition()));
                }
            });
        }
    }
}
