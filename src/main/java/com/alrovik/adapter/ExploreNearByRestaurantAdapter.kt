/*
 * Lists nearby restaurants with their name, star rating and a banner image, and reports taps on a
 * restaurant card. Each holder sets its click handling once, in its init block. The handler looks
 * up the restaurant by the holder's current layout position, so binding only fills in the views.
 * The banner comes from the restaurant's first promotion when one is present; otherwise a
 * placeholder is shown.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.data.model.Restaurant
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.utils.Validators

import java.util.ArrayList

class ExploreNearByRestaurantAdapter(
    private val restaurants: ArrayList<Restaurant>,
    private val restaurantClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<ExploreNearByRestaurantAdapter.RestaurantViewHolder>() {

    /**
     * The holder is inner so its click handler can read the adapter's restaurants list.
     */
    inner class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRestaurant: TextView = itemView.findViewById(R.id.tvRestaurant)
        val ivRestaurant: ImageView = itemView.findViewById(R.id.ivRestaurant)
        val ratingBar: SimpleRatingBar = itemView.findViewById(R.id.rating)

        init {
            itemView.findViewById<CardView>(R.id.cvRestaurant).setOnClickListener {
                // layoutPosition is NO_POSITION (-1) while the holder is being removed; such a tap
                // is ignored.
                val position = layoutPosition
                // The size check also drops a tap whose position lies beyond the current list.
                if (position != RecyclerView.NO_POSITION && position < restaurants.size)
                    restaurantClickListener?.onItemClick(position, restaurants[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.explore_nearby_item, parent, false)
        return RestaurantViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurant = restaurants[position]
        val context = holder.itemView.context
        holder.tvRestaurant.text = restaurant.restaurant_name
        // average_rating is converted to Float because the rating bar takes a Float.
        holder.ratingBar.rating = restaurant.average_rating.toFloat()

        // The null-safe size check runs first, so the !! that follows only runs when promotions is
        // non-null and has at least one item. A null or empty promotions list takes the
        // placeholder branch.
        if ((restaurant.promotions?.size ?: 0) > 0 && !Validators.isNullOrEmpty(restaurant.promotions!![0].promo_image)) {
            Glide.with(context).load(restaurant.promotions!![0].image_url.toNonNullString())
                .placeholder(R.drawable.restaurant_banner_placeholder)
                .error(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivRestaurant)
        } else {
            // The placeholder is loaded through Glide so that any earlier request on this reused
            // ImageView is replaced.
            Glide.with(context).load(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivRestaurant)
        }
    }

    override fun getItemCount(): Int = restaurants.size
}
