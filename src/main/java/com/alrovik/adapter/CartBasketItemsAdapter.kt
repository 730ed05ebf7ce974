/*
 * Shows a mixed cart list in a RecyclerView, made of takeaway cart lines, dine-in cart lines,
 * suggested menu items and header rows, chosen by the runtime type of each element in one shared
 * list. getItemViewType maps each element's class to a layout id, onCreateViewHolder inflates that
 * id and picks a holder, and onBindViewHolder fills the holder, reading the currency symbol from
 * the application preferences. Plus and minus taps on cart lines reach the two listeners with the
 * bound position and item, while suggestion rows only forward plus taps. The list reference is
 * stored as given, so the caller must notify the adapter after changing it.
 */
package com.alrovik.adapter

import android.app.Activity
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.DineInCartItem
import com.alrovik.data.model.Menu
import com.alrovik.data.model.Variant
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString

class CartBasketItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements may be of any type, and anything that is not a CartItem, DineInCartItem or Menu is
     * drawn as a header row.
     */
    private var cartItems: ArrayList<Any>
    /**
     * Cart lines call this with !!, so it must be non-null whenever cart lines are shown;
     * suggestion rows skip the call when it is null.
     */
    private var plusListener: RecyclerViewItemClickListener?
    private var minusListener: RecyclerViewItemClickListener
    /**
     * Changed only by the second constructor; the first one leaves it false.
     */
    private var isDinein: Boolean = false

    constructor(
        cartItems: ArrayList<Any>,
        plusListener: RecyclerViewItemClickListener?,
        minusListener: RecyclerViewItemClickListener
    ) {
        this.cartItems = cartItems
        this.plusListener = plusListener
        this.minusListener = minusListener
    }

    /**
     * Same as the first constructor plus the dine-in flag; the activity argument is not kept.
     */
    constructor(
        activity: Activity,
        cartItems: ArrayList<Any>,
        isDinein: Boolean,
        plusListener: RecyclerViewItemClickListener?,
        minusListener: RecyclerViewItemClickListener
    ) {
        this.cartItems = cartItems
        this.isDinein = isDinein
        this.plusListener = plusListener
        this.minusListener = minusListener
    }

    /**
     * Layout ids serve as view type ids, so onCreateViewHolder can inflate the type directly. A
     * bad position is caught and falls back to the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return if (cartItems[position] is CartItem) R.layout.cart_basket_item else if (cartItems[position] is DineInCartItem) R.layout.dinein_cart_basket_item else if (cartItems[position] is Menu) R.layout.cart_suggestion_item else R.layout.cart_suggestion_header
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return R.layout.cart_suggestion_header
    }

    /**
     * Both cart layouts share one holder class, so each must contain the tvQuantity, tvName,
     * tvPrice, tvSubAddon, ivMinus and ivPlus ids. Any other type, headers included, gets the
     * empty header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val view: View =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        vh = if (viewType == R.layout.cart_basket_item) {
            CartBasketItemViewHolder(view)
        } else if (viewType == R.layout.dinein_cart_basket_item) {
            CartBasketItemViewHolder(view)
        } else if (viewType == R.layout.cart_suggestion_item) {
            CartSuggestionItemViewHolder(view)
        } else {
            CartSuggestionHeaderViewHolder(view)
        }
        return vh
    }

    /**
     * Ids come from each element's own id field. Header rows and failed lookups get the current
     * time in milliseconds, so their id is not the same across calls made at different times.
     */
    override fun getItemId(position: Int): Long {
        try {
            if (cartItems[position] is CartItem) {
                val item: CartItem = cartItems[position] as CartItem
                return item.cartItemId.toLong()
            } else if (cartItems[position] is DineInCartItem) {
                val item: DineInCartItem = cartItems[position] as DineInCartItem
                return item.dineInCartItemId
            } else if (cartItems[position] is Menu) {
                val item: Menu = cartItems[position] as Menu
                return item.id.toLong()
            }
            return System.currentTimeMillis().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("getItem error", e.printStackTrace().toString())
        }

        return System.currentTimeMillis().toLong()
    }

    /**
     * Every branch re-derives the type from getItemViewType before casting. Any exception, such as
     * a failed cast or null preferences, is printed and leaves the row only partly bound.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        try {
            if (getItemViewType(position) == R.layout.cart_basket_item) {
                val holder = vh as CartBasketItemViewHolder
                val item = cartItems[position] as CartItem
                holder.tvName.text = item.menu_name
                val sub_name: String
                // Size and addon are joined with a comma, e.g. size "Large" and addon "Cheese"
                // give "Large,Cheese". Size alone gives "Large". With neither present, the addon
                // name goes through toNonNullString.
                sub_name =
                    if (!Validators.isNullOrEmpty(item.addon_name)) {
                        val sub: StringBuilder = StringBuilder()
                        if (!Validators.isNullOrEmpty(item.menu_size)) {
                            sub.append(item.menu_size)
                            sub.append(",")
                        }
                        sub.append(item.addon_name).toString()
                    } else if (!Validators.isNullOrEmpty(item.menu_size)) {
                        item.menu_size.toNonNullString()
                    } else {
                        item.addon_name.toNonNullString()
                    }

                // Visibility is set in both directions because holders are recycled, and a GONE
                // left by an earlier row would otherwise hide this one's text.
                if (sub_name.toNonNullString() != "") {
                    holder.tvSubAddon.visibility = View.VISIBLE
                } else {
                    holder.tvSubAddon.visibility = View.GONE
                }
                holder.tvSubAddon.text = sub_name.toNonNullString()
                val currencySymbol: String? =
                    Application.Companion.myPreferences!!.getCurrencySymbol()
                // A total of zero, compared as a Float, shows "Free" instead of a currency amount.
                if (item.total.toFloat() == 0f) {
                    holder.tvPrice.setText("Free")
                } else {
                    holder.tvPrice.text = currencySymbol + item.total.format()
                }

                holder.tvCount.text = item.quantity.toString()
                // An item whose addon name is "offer" in any case cannot have its quantity
                // changed.
                showQuantityButtons(holder, item.addon_name)
                // The click lambdas capture the position as it was at bind time, so rows must be
                // rebound after the list is reordered for callbacks to get the right index.
                holder.ivPlus.setOnClickListener(View.OnClickListener { plusListener!!.onItemClick(position, item) })
                holder.ivMinus.setOnClickListener(View.OnClickListener { minusListener.onItemClick(position, item) })
            }

            if (getItemViewType(position) == R.layout.dinein_cart_basket_item) {
                val holder = vh as CartBasketItemViewHolder
                val item = cartItems[position] as DineInCartItem
                holder.tvName.text = item.menu_name
                // Dine-in lines show only the addon name, with no size part.
                val sub_name = item.addon_name
                if (sub_name.toNonNullString() != "") {
                    holder.tvSubAddon.visibility = View.VISIBLE
                } else {
                    holder.tvSubAddon.visibility = View.GONE
                }
                holder.tvSubAddon.text = sub_name
                val currencySymbol: String? =
                    Application.Companion.myPreferences!!.getCurrencySymbol()
                if (item.total.toFloat() == 0f) {
                    holder.tvPrice.setText("Free")
                } else {
                    holder.tvPrice.text = currencySymbol + item.total.format()
                }

                holder.tvCount.text = item.quantity.toString()

                // An offer row hides the buttons; every other row, with or without an addon name,
                // shows them, so a recycled holder never keeps what the previous row left.
                showQuantityButtons(holder, item.addon_name)
                holder.ivPlus.setOnClickListener(View.OnClickListener { plusListener!!.onItemClick(position, item) })
                holder.ivMinus.setOnClickListener(View.OnClickListener { minusListener.onItemClick(position, item) })
            }

            if (getItemViewType(position) == R.layout.cart_suggestion_item) {
                val holder: CartSuggestionItemViewHolder = vh as CartSuggestionItemViewHolder
                val menuItem: Menu = cartItems[position] as Menu
                holder.tvName.text = menuItem.menu_name
                val currencySymbol: String? =
                    Application.Companion.myPreferences!!.getCurrencySymbol()

                var price: Float
                if (isDinein) {
                    // Only the first variant is priced. With a discount, the original 200 at
                    // percentage 10 gives 200 - 20 = 180 as the price, and 200 is shown struck
                    // through.
                    if (menuItem.variants != null && menuItem.variants!!.size > 0) {
                        val variant: Variant = menuItem.variants!!.get(0)

                        if (menuItem.productPercentage > 0) {
                            price =
                                variant.orginal_price - (variant.orginal_price * menuItem.productPercentage / 100)
                            holder.tvPrice.text = currencySymbol + price.format()
                            holder.tvStrikedPrice.text = currencySymbol + variant.orginal_price.format()
                            holder.tvStrikedPrice.visibility = View.VISIBLE
                        } else {
                            holder.tvPrice.text = currencySymbol + variant.orginal_price.format()
                            holder.tvStrikedPrice.visibility = View.GONE
                        }
                    } else {
                        // With no variants the price is blank and the struck price is hidden, so a
                        // recycled holder does not keep an older price.
                        holder.tvPrice.text = ""
                        holder.tvStrikedPrice.visibility = View.GONE
                    }
                } else {
                    // Priced exactly as in the dine-in branch above, from the first variant and
                    // the product percentage.
                    if (menuItem.variants != null && menuItem.variants!!.size > 0) {
                        val variant: Variant = menuItem.variants!!.get(0)
                        if (menuItem.productPercentage > 0) {
                            price =
                                variant.orginal_price - (variant.orginal_price * menuItem.productPercentage / 100)
                            holder.tvPrice.text = currencySymbol + price.format()
                            holder.tvStrikedPrice.text = currencySymbol + variant.orginal_price.format()
                            holder.tvStrikedPrice.visibility = View.VISIBLE
                        } else {
                            holder.tvStrikedPrice.visibility = View.GONE
                            holder.tvPrice.text = currencySymbol + variant.orginal_price.format()
                        }
                    } else {
                        holder.tvPrice.text = ""
                        holder.tvStrikedPrice.visibility = View.GONE
                    }
                }
                // Suggestion taps pass the Menu element itself, and the safe call means nothing
                // happens when no plus listener was given.
                holder.ivPlus.setOnClickListener(View.OnClickListener {
                    plusListener?.onItemClick(position, cartItems[position])
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides plus and minus for an "offer" line (any case), whose count then gets 16px side margins
     * to fill the gap; every other line shows both with no margins.
     */
    private fun showQuantityButtons(holder: CartBasketItemViewHolder, addonName: String?) {
        if (addonName.equals("offer", ignoreCase = true)) {
            holder.ivPlus.visibility = View.GONE
            holder.ivMinus.visibility = View.GONE
            // A fresh LayoutParams replaces the one from the layout, with both sides set to wrap
            // content. setMargins takes raw pixels, so the 16 is not scaled by screen density.
            var layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(16, 0, 16, 0)
            holder.tvCount.layoutParams = layoutParams
        } else {
            holder.ivPlus.visibility = View.VISIBLE
            holder.ivMinus.visibility = View.VISIBLE
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Zero margins are set explicitly so a holder reused after an offer line loses its
            // 16px margins.
            layoutParams.setMargins(0, 0, 0, 0)
            holder.tvCount.layoutParams = layoutParams
        }
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    /**
     * Serves both takeaway and dine-in lines and looks up its views once, at creation.
     */
    protected class CartBasketItemViewHolder : RecyclerView.ViewHolder {
        val tvCount: TextView

        val tvName: TextView

        val tvPrice: TextView

        val tvSubAddon: TextView

        val ivPlus: ImageView

        val ivMinus: ImageView

        constructor(itemView: View) : super(itemView) {
            tvCount = itemView.findViewById(R.id.tvQuantity)
            tvName = itemView.findViewById(R.id.tvName)
            tvPrice = itemView.findViewById(R.id.tvPrice)
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon)
            ivMinus = itemView.findViewById(R.id.ivMinus)
            ivPlus = itemView.findViewById(R.id.ivPlus)
        }
    }

    /**
     * The view argument is nullable but asserted with !!, so a null view throws while the holder
     * is being built.
     */
    protected class CartSuggestionItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val tvStrikedPrice: TextView
        val tvName: TextView
        val tvPrice: TextView

        val ivPlus: ImageView

        init {
            tvName = itemView.findViewById(R.id.tvName)
            tvPrice = itemView.findViewById(R.id.tvPrice)
            ivPlus = itemView.findViewById(R.id.ivPlus)
            tvStrikedPrice = itemView.findViewById(R.id.tvStrikedPrice)
            // Assigning the flag makes strike-through the only paint flag, so the original price
            // is always drawn crossed out.
            tvStrikedPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Has no views of its own, and onBindViewHolder binds nothing for it, so a header row shows
     * only what its layout contains.
     */
    protected class CartSuggestionHeaderViewHolder(view: View?) : RecyclerView.ViewHolder(
        view!!
    )
}
