/*
 * Fills a RecyclerView of bottom cards with mixed items: each OrderHistory becomes a last-order
 * card and every other item is treated as a restaurant cart snippet. getItemViewType picks the
 * type from the item's class, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder checks the type again, casts both item and holder, fills the text, loads logos
 * with Glide and sets click handlers. Clicks go to two optional listeners, and the one-argument
 * constructor leaves both unset.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.alrovik.R
import com.alrovik.data.model.OrderHistory
import com.alrovik.data.model.RestaurantMiniSnippet
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.toNonNullString

class SnippetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val RESTAURANT_CART_ITEM = 1
    private val LAST_ORDER = 2

    private var objects: ArrayList<Any> = ArrayList()
    private var recyclerViewItemClickListener: RecyclerViewItemClickListener? = null
    private var viewOrderItemClickListener: RecyclerViewItemClickListener? = null

    constructor(
        objects: ArrayList<Any>,
        recyclerViewItemClickListener: RecyclerViewItemClickListener?,
        viewOrderItemClickListener: RecyclerViewItemClickListener?
    ) {
        this.objects = objects
        this.recyclerViewItemClickListener = recyclerViewItemClickListener
        this.viewOrderItemClickListener = viewOrderItemClickListener
    }

    /**
     * Leaves both listeners null, so the safe-call handlers in onBindViewHolder ignore every tap.
     */
    constructor(
        objects: ArrayList<Any>
    ) {
        this.objects = objects
    }

    /**
     * Anything that is not an OrderHistory is reported as a cart item, and onBindViewHolder then
     * casts it to RestaurantMiniSnippet. The list may therefore hold only these two types, or
     * binding throws a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return if (objects[position] is OrderHistory) {
            LAST_ORDER
        } else {
            RESTAURANT_CART_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_bottom_miniview, parent, false)

        viewHolder = if (viewType == LAST_ORDER) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_bottom_last_order, parent, false)
            LastOrderViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_bottom_miniview, parent, false)
            CartRestaurantViewHolder(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (getItemViewType(position) == RESTAURANT_CART_ITEM) {

            // The item count gets a fixed suffix, so 3 becomes "3 Items". After the holder cast
            // below, Kotlin smart-casts holder for the following lines.
            val miniSnippet = objects[position] as RestaurantMiniSnippet

            (holder as CartRestaurantViewHolder).tvItems.setText(
                miniSnippet.items.toString() + " Items"
            )
            holder.tvRestaurant.setText(
                miniSnippet.restaurantName
            )

            // The logo is loaded only when the URL is non-empty after toNonNullString; otherwise
            // the image is GONE, so the row collapses around the text. Glide shows the placeholder
            // while loading and on error.
            if (toNonNullString(
                    miniSnippet.imageUrl
                ) != ""
            ) {

                holder.ivRestaurant.visibility = View.VISIBLE
                Glide.with(holder.itemView.context)
                    .load(miniSnippet.imageUrl)
                    .placeholder(R.drawable.restaurant_logo_placeholder)
                    .error(R.drawable.restaurant_logo_placeholder)
                    .into(holder.ivRestaurant)
            } else {
                holder.ivRestaurant.visibility = View.GONE
            }

            // Tapping the card reports the snippet to viewOrderItemClickListener, while the close
            // button reports it to recyclerViewItemClickListener; both pass the position captured
            // at bind time.
            holder.itemView.rootView.setOnClickListener {
                viewOrderItemClickListener?.let { it ->
                    it.onItemClick(
                        position,
                        miniSnippet
                    )
                }
            }

            holder.fabClose.setOnClickListener {
                recyclerViewItemClickListener?.let { it ->
                    it.onItemClick(
                        position,
                        miniSnippet
                    )
                }
            }

        }
        if (getItemViewType(position) == LAST_ORDER) {

            val orderDetail = objects[position] as OrderHistory

            // The order type picks the label. An empty type gives "Dine in Order", "delivery" in
            // any case gives "Delivery Order", and any other value, "pickup" included, gives
            // "Pickup Order", each followed by the status. For example, type "Delivery" with
            // status "placed" gives "Delivery Order placed".
            if (toNonNullString(orderDetail.order_type) != "") {

                if (orderDetail.order_type.equals(
                        "delivery", true
                    )
                ) {
                    (holder as LastOrderViewHolder).tvOrderStatus.setText(
                        "Delivery Order ${orderDetail.status}"
                    )
                } else if (orderDetail.order_type.equals(
                        "pickup", true
                    )
                ) {
                    (holder as LastOrderViewHolder).tvOrderStatus.setText(
                        "Pickup Order ${orderDetail.status}"
                    )
                } else {
                    (holder as LastOrderViewHolder).tvOrderStatus.setText(
                        "Pickup Order ${orderDetail.status}"
                    )
                }
            } else {
                (holder as LastOrderViewHolder).tvOrderStatus.setText(
                    "Dine in Order ${orderDetail.status}"
                )

            }

            (holder as LastOrderViewHolder).tvRestaurant.setText(
                orderDetail.restaurant?.restaurant_name
            )

            // A non-empty preparation value is shown as the estimated arrival, so "20 mins"
            // becomes "Est. arrival - 20 mins".
            if (toNonNullString(
                    orderDetail.preparation
                ) != ""
            )  {

                holder.tvTime.setText(
                    "Est. arrival - ${orderDetail.preparation}"
                )
                holder.tvTime.visibility = View.VISIBLE
            } else {
                holder.tvTime.visibility = View.GONE
            }


            // This status check runs after the preparation check and sets tvTime's final
            // visibility: delivered or failed orders hide it, and any other status shows it.
            if (orderDetail.status.equals("delivered", true)
                || orderDetail.status.equals("failed", true)
            ) {
                holder.tvTime.visibility = View.GONE
            } else {
                holder.tvTime.visibility = View.VISIBLE
            }

            // Unlike on the cart card, the last-order logo is always handed to Glide, which falls
            // back to the placeholder drawable when loading fails.
            Glide.with(holder.itemView.context)
                .load(orderDetail.logoUrl)
                .placeholder(R.drawable.restaurant_logo_placeholder)
                .error(R.drawable.restaurant_logo_placeholder)
                .into(holder.ivRestaurant)

            // For a last order, a tap on the card goes to recyclerViewItemClickListener, the same
            // listener the cart card uses for its close button.
            holder.itemView.rootView.setOnClickListener {
                recyclerViewItemClickListener?.let { it ->
                    it.onItemClick(
                        position,
                        orderDetail
                    )
                }
            }
        }

    }

    /**
     * Holds the views of layout_bottom_last_order, looked up once when the holder is created so
     * binding does not search the tree again.
     */
    private class LastOrderViewHolder : RecyclerView.ViewHolder {
        val tvOrderStatus: TextView
        val tvRestaurant: TextView
        val tvView: TextView
        val tvTime: TextView
        val ivRestaurant: ImageView

        constructor(itemView: View) : super(itemView) {
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus)
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant)
            tvView = itemView.findViewById(R.id.tvView)
            tvTime = itemView.findViewById(R.id.tvTime)
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantLogo)

        }
    }

    protected class CartRestaurantViewHolder : RecyclerView.ViewHolder {
        val tvRestaurant: TextView
        val tvItems: TextView
        val ivRestaurant: ImageView
        val fabClose: FloatingActionButton
        val tvView: TextView

        constructor(itemView: View) : super(itemView) {
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantLogo)
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant)
            tvItems = itemView.findViewById(R.id.tvItems)
            fabClose = itemView.findViewById(R.id.fabClose)
            tvView = itemView.findViewById(R.id.tvView)
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

}
