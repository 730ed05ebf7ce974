/*
 * Lists chats with restaurants in a RecyclerView, one row per RestaurantChatMessage. Each row
 * shows the restaurant name and logo, the day of the message's created timestamp and an unread
 * counter. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, and a tap
 * passes the position and message to the optional listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.model.RestaurantChatMessage
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.formatTimestampZulu

import de.hdodenhof.circleimageview.CircleImageView

class ChatRestaurantAdapter(
    private val restaurantChatMessages: ArrayList<RestaurantChatMessage>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<ChatRestaurantAdapter.RestaurantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_restaurant, parent, false)
        return RestaurantViewHolder(view)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val restaurantChatMessage = restaurantChatMessages[position]
        // Every message must carry a restaurant. The non-null assertions here and below throw if
        // it is null.
        holder.tvRestaurant.text = restaurantChatMessage.restaurant!!.restaurant_name
        // The pattern keeps only the weekday, day and short month, such as Tue 05, Mar, with no
        // time of day.
        holder.tvChatDate.text = formatTimestampZulu(restaurantChatMessage.created, "EEE dd, MMM")
        // The badge shows only for a positive unread count. Zero hides it with GONE, so it takes
        // no layout space. The count text is set in both cases, so a recycled row never keeps an
        // old number.
        if (restaurantChatMessage.unread_count_restaurant > 0) {
            holder.rlChatCount.visibility = View.VISIBLE
        } else {
            holder.rlChatCount.visibility = View.GONE
        }
        holder.tvChatCount.text = restaurantChatMessage.unread_count_restaurant.toString()

        // Glide shows the same placeholder while loading and after a failed load. This matches the
        // image set directly when Validators.isNullOrEmpty rejects the URL.
        if (!Validators.isNullOrEmpty(restaurantChatMessage.restaurant!!.image_url))
            Glide.with(holder.itemView.context)
                .load(restaurantChatMessage.restaurant!!.image_url)
                .placeholder(R.drawable.restaurant_logo_placeholder)
                .error(R.drawable.restaurant_logo_placeholder)
                .into(holder.ivRestaurant)
        else
            holder.ivRestaurant.setImageResource(R.drawable.restaurant_logo_placeholder)

        holder.itemView.setOnClickListener {
            recyclerViewItemClickListener?.onItemClick(position, restaurantChatMessage)
        }
    }

    override fun getItemCount(): Int {
        return restaurantChatMessages.size
    }

    class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRestaurant: TextView = itemView.findViewById(R.id.tvRestaurant)
        val tvChatDate: TextView = itemView.findViewById(R.id.tvChatDate)
        val tvChatCount: TextView = itemView.findViewById(R.id.tvUnreadCount)
        val rlChatCount: RelativeLayout = itemView.findViewById(R.id.rlUnreadCount)
        val ivRestaurant: CircleImageView = itemView.findViewById(R.id.ivRestaurantLogo)
    }
}
