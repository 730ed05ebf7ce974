/*
 * Lists saved cards in a RecyclerView whose rows use SwipeRevealLayout to uncover a delete action.
 * Each bind picks a brand logo through a temporary stripe PaymentMethod and shows the masked
 * number. A row is marked as the default when the stored defaultPaymentMethod in
 * Application.myPreferences is of type stripe and has the same stripe_token_id. Tapping a card
 * body builds a full PaymentMethod from it, saves that as the default, rebinds all rows so the
 * mark moves, then notifies recyclerViewItemClickListener. Tapping delete notifies
 * removeCardListener instead. Application.myPreferences must be set before any bind or tap,
 * because every access uses !!.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.alrovik.R
import com.alrovik.data.model.PaymentMethod
import com.alrovik.data.model.SavedCard
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.paymentMethodLogo

class SavedCardsAdapter(
    private val activity: Activity,
    private var savedCards: ArrayList<SavedCard> = arrayListOf(),
    private var selectedSavedCard: Int,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    private val removeCardListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<SavedCardsAdapter.SavedCardViewHolder>() {

    private var checkedRadio: RadioButton? = null
    private val lastCheckedPosition = -1
    private val checkedPosition = -1
    private val viewBinderHelper = ViewBinderHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder {
        return SavedCardViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_saved_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SavedCardViewHolder, position: Int) {
        val card = savedCards[position]

        // This PaymentMethod exists only so paymentMethodLogo can resolve the logo from the type
        // and card_brand.
        val method = PaymentMethod()
        method.type = "stripe"
        method.card_brand = card.card_brand
        holder.ivMethod.setImageResource(method.paymentMethodLogo())

        holder.tvTitle.text = "**** " + card.card_number
        if (Application.myPreferences!!.defaultPaymentMethod != null) {
            val defaultMethod = Application.myPreferences!!.defaultPaymentMethod
            // Both comparisons ignore case. Kotlin's equals on a nullable String returns false for
            // a null receiver, so a stored method without a type or token falls to the unselected
            // branch.
            if (defaultMethod!!.type.equals("stripe", ignoreCase = true) && defaultMethod.stripe_token_id.equals(
                    card.stripe_token_id,
                    ignoreCase = true)) {
                holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
                holder.tvDefault.visibility = View.VISIBLE
            } else {
                holder.tvDefault.visibility = View.GONE
                holder.ivSelect.setImageResource(R.drawable.dot_grey_checkbox)
            }
        } else {
            holder.tvDefault.visibility = View.GONE
            holder.ivSelect.setImageResource(R.drawable.dot_grey_checkbox)
        }
        // The swipe layout is closed after reporting so that a recycled row does not stay open.
        holder.llDelete.setOnClickListener {
            removeCardListener?.onItemClick(position, card)
            holder.swipeRevealLayout.close(true)
        }
    }

    override fun getItemCount(): Int {
        return savedCards.size
    }

    inner class SavedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val ivMethod: ImageView = itemView.findViewById(R.id.ivMethod)
        val llDelete: LinearLayout = itemView.findViewById(R.id.llDelete)
        val llCard: LinearLayout = itemView.findViewById(R.id.llCard)
        val tvDefault: TextView = itemView.findViewById(R.id.tvDefault)
        val swipeRevealLayout: SwipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout)

        /**
         * The card-tap listener is attached once per holder and reads layoutPosition at click
         * time, so it always uses the card currently bound to the row.
         */
        init {
            llCard.setOnClickListener {
                val card = savedCards[layoutPosition]
                val method = PaymentMethod()
                method.type = "stripe"
                method.title = "**** " + card.card_number
                method.card_number = card.card_number
                method.card_id = card.id
                method.stripe_customer_id = card.stripe_customer_id
                method.service_type = card.service_type
                method.stripe_token_id = card.stripe_token_id
                method.card_brand = card.card_brand
                method.exp_month = card.exp_month
                method.exp_year = card.exp_year
                method.method_logo = R.drawable.icon_visa
                Application.myPreferences!!.saveDefaultPaymentMethod(method)
                // onBindViewHolder reads the default straight from preferences, so a full rebind
                // clears the old tick and shows the new one.
                notifyDataSetChanged()
                // The listener receives the whole savedCards list rather than just the tapped
                // card.
                recyclerViewItemClickListener?.onItemClick(layoutPosition, savedCards)
            }
        }
    }
}
