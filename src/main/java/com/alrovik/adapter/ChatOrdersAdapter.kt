/*
 * Lists chat orders in a RecyclerView, one inflated row per ChatOrder. Each row shows the
 * restaurant name, the order status and the formatted delivery date, and a tap passes the position
 * and order to an optional click listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.ChatOrder
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.formatDate

class ChatOrdersAdapter(
    private val chatOrders: ArrayList<ChatOrder>?,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<ChatOrdersAdapter.ChatOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_order, parent, false)
        return ChatOrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatOrderViewHolder, position: Int) {
        // Fails when the list is null, though getItemCount reports zero rows in that case.
        val chatOrder = chatOrders?.get(position) as ChatOrder

        // Each text has a fixed English prefix. A null restaurant or restaurant name appears as
        // the word null, because Kotlin string templates render null that way.
        holder.tvTitle.text = "Order from ${chatOrder.restaurant?.restaurant_name}"
        holder.tvOrderStatus.text = "Your order is ${chatOrder.status}"
        // Read as a standard date pattern, this gives text such as Tue 05, Mar at 07:30 PM, using
        // a 12-hour clock with an AM/PM marker.
        holder.tvOrderDate.text = "Placed on ${formatDate(chatOrder.delivery_date, "EEE dd, MMM 'at' hh:mm aa")}"

        holder.itemView.setOnClickListener {
            recyclerViewItemClickListener?.onItemClick(position, chatOrder)
        }
    }

    override fun getItemCount(): Int {
        // The list is nullable; a null list reports zero rows.
        return chatOrders?.size ?: 0
    }

    class ChatOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvOrderDate: TextView = itemView.findViewById(R.id.tvOrderDate)
        val tvOrderStatus: TextView = itemView.findViewById(R.id.tvOrderStatus)
    }
}
