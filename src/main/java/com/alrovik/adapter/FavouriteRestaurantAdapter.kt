/*
 * Binds FavouriteRestaurant entries to cards showing name, delivery fee, order count, minimum
 * order, distance, logo, promotion banner, rating and closed state. RestaurantViewHolder1 wires
 * the card click once, when the holder is created. onBindViewHolder fills every view for each
 * position and sets a new heart listener on each bind. Card clicks go to restaurantClickListener
 * and heart taps go to favouriteClickListener, and each receives the position and the
 * FavouriteRestaurant.
 */
package com.alrovik.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.data.model.FavouriteRestaurant
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString

class FavouriteRestaurantAdapter(
    private val activity: Activity,
    private var restaurants: ArrayList<FavouriteRestaurant>,
    private val favouriteClickListener: RecyclerViewItemClickListener?,
    private val restaurantClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<FavouriteRestaurantAdapter.RestaurantViewHolder1>() {

    /**
     * Every view is looked up once here, so binding only has to set values.
     */
    inner class RestaurantViewHolder1(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvRestaurant: TextView
        val tvOrderCount: TextView
        val tvClosed: TextView
        val tvMinOrder: TextView
        val tvDistance: TextView
        val tvFreeDelivery: TextView
        val ratingBar: SimpleRatingBar
        val ivFavourite: LottieAnimationView
        val ivFavouriteImage: ImageView
        val ivRestaurantBanner: ImageView
        val ivRestaurantLogo: ImageView
        val cvRestaurant: CardView
        val llFreeDelivery: LinearLayout
        val llDistance: LinearLayout
        val llMinOrder: LinearLayout

        init {
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant)
            ratingBar = itemView.findViewById(R.id.rating)
            tvOrderCount = itemView.findViewById(R.id.tvOrderCount)
            tvClosed = itemView.findViewById(R.id.tvClosed)
            ivFavourite = itemView.findViewById(R.id.ivFavourite)
            ivFavouriteImage = itemView.findViewById<ImageView>(R.id.ivFavouriteImage)
            ivRestaurantBanner = itemView.findViewById(R.id.ivRestaurantBanner)
            llDistance = itemView.findViewById(R.id.llDistance)
            ivRestaurantLogo = itemView.findViewById(R.id.ivRestaurantLogo)
            tvDistance = itemView.findViewById(R.id.tvDistance)
            llMinOrder = itemView.findViewById(R.id.llMinOrder)
            tvMinOrder = itemView.findViewById(R.id.tvMinOrder)
            tvFreeDelivery = itemView.findViewById(R.id.tvDeliveryFee)
            llFreeDelivery = itemView.findViewById(R.id.llDeliveryFee)
            cvRestaurant = itemView.findViewById<CardView>(R.id.cvRestaurant)


            // layoutPosition is read at click time and checked against NO_POSITION and the current
            // list size. This keeps a click on a row that is being removed from indexing out of
            // range.
            cvRestaurant.setOnClickListener {
                val position = layoutPosition
                if (restaurantClickListener != null && position != RecyclerView.NO_POSITION && position < restaurants.size) {
                    restaurantClickListener.onItemClick(position, restaurants[position])
                }
            }
        }
    }

    /**
     * Inflates with the activity's inflater and does not attach to the parent, which is used only
     * for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder1 {
        val listItem1 =
            LayoutInflater.from(activity)
                .inflate(R.layout.favourite_restaurant_item, parent, false)
        return RestaurantViewHolder1(listItem1)
    }

    /**
     * Requires restaurant and its deliveryCharge to be non-null, because the !! calls throw
     * otherwise. Each toggled view is set in both states because holders are recycled between
     * positions.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RestaurantViewHolder1, position: Int) {
        val restaurant = restaurants[position]
        val restaurant1 = restaurant.restaurant!!
        holder.tvRestaurant.text = restaurant1.restaurant_name
        // A charge above zero shows the currency symbol from preferences, the formatted charge and
        // a fee suffix. Zero or a negative charge shows the free label.
        if (restaurant.restaurant?.deliveryCharge!! > 0) {
            holder.tvFreeDelivery.text =
                StringAppender(Application.myPreferences?.getCurrencySymbol(),
                    format(restaurant.restaurant?.deliveryCharge!!), " del fee")
        } else {
            holder.tvFreeDelivery.text = "Free del"
        }
        holder.tvOrderCount.text =
            String.format(
                "You have ordered %d times before", restaurant.order_count
            )
        // Unlike the fee, the minimum order uses the restaurant's own currency field.
        holder.tvMinOrder.text =
            StringAppender(restaurant1.currency,
                restaurant1.minimum_order.toString(),
                " min cost")

        // Distance appears only when its string form is non-empty. For example, a distance
        // printing as 1.5 shows as "1.5 miles".
        if (toNonNullString(restaurant.restaurant!!.distance) != "") {
            holder.llDistance.visibility = View.VISIBLE
            holder.tvDistance.text =
                StringAppender(restaurant.restaurant!!.distance.toString(), " miles")
        } else {
            holder.llDistance.visibility = View.GONE
        }
        Glide.with(activity).load(restaurant.restaurant!!.image_url)
            .placeholder(R.drawable.restaurant_logo_placeholder)
            .error(R.drawable.restaurant_logo_placeholder)
            .into(holder.ivRestaurantLogo)

        holder.ratingBar.rating = restaurant.finalReview
        // The banner comes from the first promotion's image_url only when that promotion's
        // promo_image is non-empty. A null or empty promotion list, or an empty promo_image, loads
        // the placeholder drawable directly, so a recycled row drops its old banner.
        if (restaurant.restaurant!!.promotions != null && restaurant.restaurant!!.promotions!!.size > 0) {
            if (toNonNullString(restaurant.restaurant!!.promotions!![0].promo_image) != "") {
                val banner = toNonNullString(restaurant.restaurant!!.promotions!![0].image_url)
                Glide.with(activity).load(banner)
                    .placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurantBanner)
            } else {
                Glide.with(activity).load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurantBanner)
            }
        } else {
            Glide.with(activity).load(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivRestaurantBanner)
        }

        // Each bind restores the filled heart, undoing any border icon a recycled holder kept from
        // an earlier tap.
        holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24)
        // Taps do nothing unless a user is logged in. Otherwise the Lottie progress is reset to
        // zero, the icon switches to the border heart, and the listener gets the position and item
        // captured at bind time.
        holder.ivFavouriteImage.setOnClickListener {
            if (Application.myPreferences!!.loggedInUser != null) {
                holder.ivFavourite.progress = 0f
                holder.ivFavourite.cancelAnimation()
                holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_border_24)
                favouriteClickListener?.onItemClick(position, restaurant)
            }
        }
        // Only a close value equal to "1" marks the restaurant closed, which dims the name, rating
        // and order count to 0.8 alpha. Any other value restores full opacity.
        if (restaurant1.close.equals("1")) {
            holder.tvClosed.visibility = View.VISIBLE
            holder.tvRestaurant.alpha = 0.8f
            holder.ratingBar.alpha = 0.8f
            holder.tvOrderCount.alpha = 0.8f
        } else {
            holder.tvClosed.visibility = View.GONE
            holder.tvRestaurant.alpha = 1f
            holder.ratingBar.alpha = 1f
            holder.tvOrderCount.alpha = 1f
        }
    }

    override fun getItemCount(): Int {
        return restaurants.size
    }
}
