/*
 * Turns a list of restaurants into RecyclerView cards showing name, fees, minimum order, distance,
 * rating, logo, banner, offers and a favourite heart. onCreateViewHolder inflates
 * home_restaurant_item, and the inner RestaurantViewHolder looks up its views once and wires the
 * card tap. onBindViewHolder then rewrites every view from the restaurant at that position.
 * Favourite icons come from a map supplied through updateFavList. Taps leave through three
 * optional listeners: a card tap, a favourite toggle, or a login request when nobody is logged in.
 */
package com.alrovik.adapter

import android.util.TypedValue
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
import com.alrovik.data.model.Restaurant
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString

class RestaurantAdapter(
    private var restaurants: ArrayList<Restaurant> = ArrayList(),
    private val favouriteClickListener: RecyclerViewItemClickListener?,
    private val restaurantClickListener: RecyclerViewItemClickListener?,
    private val loginListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder>() {

    /**
     * A row shows the filled heart only when this map holds a non-null value under restaurant.id;
     * while the map is null, every row shows the outline heart.
     */
    private var favoriteRestaurants: HashMap<Int, String>? = null
    /**
     * Only stores the map and redraws nothing, so visible rows show the new favourites only when
     * they are next bound.
     */
    fun updateFavList(favoriteRestaurants: HashMap<Int, String>?) {
        this.favoriteRestaurants = favoriteRestaurants
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.home_restaurant_item, parent, false)
        return RestaurantViewHolder(view)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurant = restaurants[position]
        holder.tvRestaurant.text = restaurant.restaurant_name
        // A positive charge becomes the currency symbol, deliveryCharges.format() and " Del Fee"
        // joined; zero or a negative charge shows "Free Del" instead.
        if (restaurant.deliveryCharges > 0) {
            holder.tvDeliveryFee.text = StringAppender(
                *arrayOf(
                    getCurrencySymbol(Application.myPreferences!!),
                    restaurant.deliveryCharges.format(), " Del Fee"
                )
            )
        } else {
            holder.tvDeliveryFee.text = "Free Del"
        }
        // The delivery_charge flag is matched to "Yes" ignoring case; INVISIBLE rather than GONE
        // keeps the space, so the card layout does not shift between rows.
        if (restaurant.delivery_charge != null && restaurant.delivery_charge.equals("Yes", true)) {
            holder.llFreeDelivery.visibility = View.VISIBLE
        } else {
            holder.llFreeDelivery.visibility = View.INVISIBLE
        }
        holder.tvMinOrder.text = StringAppender(
            *arrayOf(
                getCurrencySymbol(Application.myPreferences!!),
                restaurant.minimum_order.format(), " min cost"
            )
        )

        // Distance
        holder.tvDistance.text = StringAppender(restaurant.distance.toString(), " miles")
        // An online_order of "no" shows the online-orders notice and skips currentStatus entirely.
        // This branch and the unmatched-status branch leave the name's text size as the recycled
        // holder's previous bind set it.
        if (restaurant.online_order != null && restaurant.online_order.equals("no", true)) {
            holder.tvOnlineOrders.visibility = View.VISIBLE
            holder.tvClosed.visibility = View.GONE
            holder.tvPreorder.visibility = View.GONE
        } else {
            holder.tvOnlineOrders.visibility = View.GONE
            if (restaurant.currentStatus.equals("closed", true)) {
                holder.tvClosed.visibility = View.VISIBLE
                holder.tvPreorder.visibility = View.GONE
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            } else if (restaurant.currentStatus.equals("open", true)) {
                holder.tvClosed.visibility = View.GONE
                holder.tvPreorder.visibility = View.GONE
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            } else if (restaurant.currentStatus.equals("preorder", true) ||
                restaurant.currentStatus.equals("pre-order", true)
            ) {
                // A pre-order restaurant shows both the closed label and the pre-order label.
                holder.tvClosed.visibility = View.VISIBLE
                holder.tvPreorder.visibility = View.VISIBLE
                holder.tvRestaurant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            } else {
                holder.tvClosed.visibility = View.GONE
                holder.tvPreorder.visibility = View.GONE
            }
        }

        // Loading image with glide
        Glide.with(holder.itemView.context)
            .load(restaurant.image_url)
            .placeholder(R.drawable.restaurant_logo_placeholder)
            .error(R.drawable.restaurant_logo_placeholder)
            .into(holder.ivRestaurantLogo)
        holder.ratingBar.rating = restaurant.average_rating
        // A non-empty promotion is loaded as the banner image. Otherwise the placeholder is loaded
        // explicitly into the view, which replaces any banner left there by a recycled row.
        if (restaurant.promotion.toNonNullString() != "") {
            val promotion = restaurant.promotion
            Glide.with(holder.itemView.context)
                .load(promotion)
                .placeholder(R.drawable.restaurant_banner_placeholder)
                .error(R.drawable.restaurant_banner_placeholder)
                .dontAnimate()
                .into(holder.ivRestaurantBanner)
        } else {
            Glide.with(holder.itemView.context).load(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivRestaurantBanner)
        }

        // Offer names appear only when the list is non-empty and the status is "open". They are
        // joined with ", ", so ["10% off", "Free drink"] becomes "10% off, Free drink".
        if (restaurant.offer_texts != null && restaurant.offer_texts.size > 0) {
            if (restaurant.currentStatus.equals("open", true)) {
                val discount: StringBuilder = StringBuilder()
                for (j in 0 until restaurant.offer_texts.size) {
                    discount.append(restaurant.offer_texts[j].offer_name)
                    if (j != restaurant.offer_texts.size - 1) discount.append(", ")
                }
                holder.tvDiscount.isSelected = true
                holder.tvDiscount.text = discount.toString()
                holder.tvDiscount.visibility = View.VISIBLE
            } else {
                holder.tvDiscount.visibility = View.INVISIBLE
            }

        } else {
            holder.tvDiscount.isSelected = false
            holder.tvDiscount.visibility = View.INVISIBLE

        }

        if (favoriteRestaurants?.get(restaurant.id) != null) {
            holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24)
        } else {
            holder.ivFavouriteImage.setImageResource(R.drawable.icon_favourite)
        }

        // The listener captures this bind's position and restaurant. Without a logged-in user, the
        // tap goes only to loginListener. Otherwise the tap flips is_favourite on the model
        // itself, plays the Lottie animation or resets it to frame 0, swaps the icon and then
        // reports to favouriteClickListener.
        holder.ivFavouriteImage.setOnClickListener { view ->
            if (Application.myPreferences?.loggedInUser === null) {
                loginListener?.onItemClick(position, restaurant)
            } else {

                // Any value other than 1 becomes 1, so a null-like 0 or an unexpected number both
                // turn into a favourite. The favourites map is not touched, so a later bind draws
                // the icon from the map, not from is_favourite.
                restaurant.is_favourite = if (restaurant.is_favourite == 1) 0 else 1
                if (restaurant.is_favourite == 1) {
                    holder.ivFavourite.playAnimation()
                    holder.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24)
                } else {
                    holder.ivFavourite.progress = 0F
                    holder.ivFavourite.cancelAnimation()
                    holder.ivFavouriteImage.setImageResource(R.drawable.icon_favourite)
                }
                favouriteClickListener?.onItemClick(
                    position,
                    restaurant
                )
            }


        }
    }


    override fun getItemCount(): Int {

        return restaurants.size
    }


    /**
     * Declared inner so the card listener can read the adapter's restaurants list and
     * restaurantClickListener.
     */
    inner class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRestaurant: TextView = itemView.findViewById(R.id.tvRestaurant)
        val tvClosed: TextView = itemView.findViewById(R.id.tvClosed)
        val tvOnlineOrders: TextView = itemView.findViewById(R.id.tvOnlineOrders)
        val tvPreorder: TextView = itemView.findViewById(R.id.tvPreOrder)
        val tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
        val tvMinOrder: TextView = itemView.findViewById(R.id.tvMinOrder)
        val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
        val tvDeliveryFee: TextView = itemView.findViewById(R.id.tvDeliveryFee)
        val ratingBar: SimpleRatingBar = itemView.findViewById(R.id.rating)
        val ivFavourite: LottieAnimationView = itemView.findViewById(R.id.ivFavourite)
        val ivFavouriteImage: ImageView = itemView.findViewById(R.id.ivFavouriteImage)
        val ivRestaurantBanner: ImageView = itemView.findViewById(R.id.ivRestaurantBanner)
        val ivRestaurantLogo: ImageView = itemView.findViewById(R.id.ivRestaurantLogo)
        val cvRestaurant: CardView = itemView.findViewById(R.id.cvRestaurant)
        val llDistance: LinearLayout = itemView.findViewById(R.id.llDistance)
        val llFreeDelivery: LinearLayout = itemView.findViewById(R.id.llDeliveryFee)
        val llMinOrder: LinearLayout = itemView.findViewById(R.id.llMinOrder)

        init {
            // The position is read when the tap happens, not when the row was bound. It is used
            // both for the callback and to fetch the restaurant from the list.
            cvRestaurant.setOnClickListener {
                restaurantClickListener?.onItemClick(
                    this.layoutPosition,
                    restaurants[layoutPosition]
                )
            }
        }


    }

}
