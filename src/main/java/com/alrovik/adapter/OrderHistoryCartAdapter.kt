/*
 * Shows the items of one past order's cart, one row per HistoryCart, with name, quantity, an
 * optional sub-addon line and a price. The price is prefixed with a currency symbol read from
 * Application.myPreferences. The list is kept by reference, and getItemId returns each item's own
 * id.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.HistoryCart
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString

import java.text.DecimalFormat

class OrderHistoryCartAdapter : RecyclerView.Adapter<OrderHistoryCartAdapter.CartItemViewHolder> {
    private var carts: ArrayList<HistoryCart>
    /**
     * Stays false with the one-argument constructor.
     */
    private var showPrice = false
    private val df = DecimalFormat("#.##")
    
    constructor(carts: ArrayList<HistoryCart>) : super() {
        this.carts = carts
    }

    constructor(carts: ArrayList<HistoryCart>, showPrice: Boolean) : super() {
        this.carts = carts
        this.showPrice = showPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.order_history_item_cart_item, parent, false)
        return CartItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val historyCart = carts[position]
        holder.tvName.text = historyCart.menu_name
        holder.tvCount.text = historyCart.quantity.toString()
        // The sub-addon line is hidden first, so a recycled row that showed addons for another
        // item does not keep them.
        holder.tvSubAddon.visibility = View.GONE
        if (historyCart.subaddons_name.toNonNullString() != "" ) {
            // Strip leading/trailing commas and whitespace
            var subaddons = historyCart.subaddons_name.toNonNullString()
                .replace("(^(\\s*?\\,+)+\\s?)|(^\\s+)|(\\s+$)|((\\s*?\\,+)+\\s?$)".toRegex(), "")
            // For example, " , cheese, onion ," becomes "cheese, onion". Commas between names are
            // kept.
            holder.tvSubAddon.text = subaddons
            holder.tvSubAddon.text = subaddons
            holder.tvSubAddon.visibility = View.VISIBLE
        }
        if (showPrice) holder.tvPrice.visibility = View.VISIBLE
        else holder.tvPrice.visibility = View.VISIBLE
        // The !! throws if Application.myPreferences is null, so preferences must be loaded before
        // any row is bound.
        holder.tvPrice.text =
            String.format("%s%s", getCurrencySymbol(Application.myPreferences!!), historyCart.total_price.format())
    }

    override fun getItemCount(): Int {
        return carts.size
    }

    /**
     * RecyclerView uses this only when stable ids are enabled on the adapter. It relies on each
     * cart item's id being unique in the list.
     */
    override fun getItemId(position: Int): Long {
        return carts[position].id.toLong()
    }

    inner class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCount: TextView = itemView.findViewById(R.id.tvCount)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvSubAddon: TextView = itemView.findViewById(R.id.tvSubAddon)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
    
    }
}
