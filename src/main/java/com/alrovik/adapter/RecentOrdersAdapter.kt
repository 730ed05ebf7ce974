/*
 * Binds order history entries to rows that show the order number, a payment-method label, the
 * total with a currency symbol and the modified date. Tapping a row sends its position and order
 * to the optional listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.OrderHistory
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.getCurrencySymbol

/**
 * Keeps the caller's list directly, so getItemCount and binding follow that list as it changes.
 */
class RecentOrdersAdapter(
    private val restaurantChatMessages: ArrayList<OrderHistory>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<RecentOrdersAdapter.RestaurantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recent_orders, parent, false)
        return RestaurantViewHolder(v)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val chat: OrderHistory = restaurantChatMessages[position]
        holder.tvRestaurant.text = chat.restaurant?.restaurant_name
        // This second assignment replaces the restaurant name, so tvRestaurant shows "Order #"
        // followed by the id.
        holder.tvRestaurant.text = "Order #" + chat.id

        // When payment_method is null or empty, tvPaymentMode is left with whatever text it
        // already had.
        if (!Validators.isNullOrEmpty(chat.payment_method)) {
            // Example: "PAYPAL" gives "PayPal", "wallet" or "credit" gives "Credit", and any value
            // not listed, such as "cash", gives "Cash on delivery".
            if (chat.payment_method.equals("stripe", true)) {
                holder.tvPaymentMode.text = "Credit/Debit Card"
            } else if (chat.payment_method.equals("paypal", true)) {
                holder.tvPaymentMode.text = "PayPal"
            } else if (chat.payment_method.equals("credit", true) || chat.payment_method.equals(
                    "wallet", true
                )
            ) {
                holder.tvPaymentMode.text = "Credit"
            } else {
                holder.tvPaymentMode.text = "Cash on delivery"
            }
        }
        // Requires Application.myPreferences to be set; the !! throws a NullPointerException if it
        // is null.
        val currency = getCurrencySymbol(Application.myPreferences!!)
        // The symbol and the total are joined with no space between them.
        holder.tvOrderTotal.text = "Total: ${currency}${chat.order_grand_total}"
        holder.tvOrderDate.text = formatTimestampZulu(chat.modified, "EEE dd, MMM")
        // The order-number view is hidden on every row, because the number already appears in
        // tvRestaurant.
        holder.tvOrderId.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // Captures the position from binding time, so it stays correct only while rows are not
            // moved without being rebound.
            recyclerViewItemClickListener?.onItemClick(position, chat)
        }
    }

    override fun getItemCount() = restaurantChatMessages.size

    /**
     * Declared as a nested class rather than inner, since it only finds views; click handling is
     * set in onBindViewHolder.
     */
    class RestaurantViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvOrderId: TextView
        val tvOrderTotal: TextView
        val tvOrderDate: TextView
        val tvRestaurant: TextView
        val tvPaymentMode: TextView

        init {
            tvOrderId = view.findViewById(R.id.tvOrderNumber)
            tvOrderTotal = view.findViewById(R.id.tvOrderTotal)
            tvOrderDate = view.findViewById(R.id.tvOrderDate)
            tvRestaurant = view.findViewById(R.id.tvRestaurant)
            tvPaymentMode = view.findViewById(R.id.tvPaymentType)
        }
    }
}
