/*
 * Binds a list of OfferSimplify items into RecyclerView rows, showing each item's title and
 * subtitle. The restaurantOffers flag is set once in a constructor and picks the row style for the
 * whole adapter. onCreateViewHolder inflates one of two layouts and makes the matching holder.
 * onBindViewHolder later casts the holder back to that same type, so both methods must branch on
 * the same flag. Restaurant rows also get a card colour and text placement chosen from the row
 * position, while home rows only get their two texts.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.OfferSimplify

class OffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as the caller's list, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private var objects: ArrayList<OfferSimplify> = arrayListOf()
    /**
     * Used only as the context for LayoutInflater when rows are created.
     */
    private var activity: Activity? = null
    /**
     * Stays false with the two-argument constructor, which gives every row the home layout.
     */
    private var restaurantOffers = false

    constructor(activity: Activity, objects: ArrayList<OfferSimplify>) : super() {
        this.objects = objects
        this.activity = activity
    }

    constructor(
        activity: Activity,
        objects: ArrayList<OfferSimplify>,
        restaurantOffers: Boolean
    ) : super() {
        this.objects = objects
        this.restaurantOffers = restaurantOffers
        this.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (restaurantOffers) {
            val view = LayoutInflater
                .from(activity)
                .inflate(R.layout.item_restaurant_offer, parent, false)
            RestaurantOfferViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(activity)
                .inflate(R.layout.item_restaurant_offer_home, parent, false)
            HomeOfferViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offerSimplify = objects[position]
        if (restaurantOffers) {
            // This cast holds because onCreateViewHolder only makes RestaurantOfferViewHolder rows
            // while restaurantOffers is true.
            holder as RestaurantOfferViewHolder
            val simplify = offerSimplify
            holder.tvTitle.text = simplify.title
            holder.tvSubTitle.text = simplify.subtitle
            // The colour cycles every three rows: position 0 uses left_card, 1 uses right_card, 2
            // uses center_card, and 3 starts again with left_card.
            val colors =
                intArrayOf(R.color.left_card, R.color.right_card, R.color.center_card)
            holder.cvOffer.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    colors[position % colors.size]
                )
            )
            // A fresh LayoutParams is built on every bind, and every branch below assigns it. A
            // recycled row therefore never keeps the placement of the item it showed before.
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // i is the 1-based row number. Every third row (positions 2, 5, 8, …) is centred, and
            // this test runs before the others. Position 2 is therefore centred even though it is
            // also at most 4.
            val i = position + 1
            if (i % 3 == 0) {
                lp.weight = 1f
                lp.gravity = Gravity.CENTER
                holder.tvTitle.layoutParams = lp
                holder.tvSubTitle.layoutParams = lp
                holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            } else if (position <= 4) {
                if (position == 0) {
                    lp.weight = 1f
                    lp.gravity = Gravity.LEFT
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                } else if (position == 1) {
                    lp.weight = 1f
                    lp.gravity = Gravity.END
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else if (i % 2 != 0) {
                    lp.weight = 1f
                    lp.gravity = Gravity.END
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else {
                    lp.weight = 1f
                    lp.gravity = Gravity.END
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            } else {
                // From position 6 onward the test uses position itself. Position 7 aligns to the
                // end, while 6 and 10 align to the start with END gravity.
                if (position % 2 != 0) {
                    lp.weight = 1f
                    lp.gravity = Gravity.END
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else {
                    lp.weight = 1f
                    lp.gravity = Gravity.END
                    holder.tvTitle.layoutParams = lp
                    holder.tvSubTitle.layoutParams = lp
                    holder.tvTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    holder.tvSubTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            }
        } else {
            holder as HomeOfferViewHolder
            val simplify = offerSimplify
            holder.tvTitle.text = simplify.title
            holder.tvSubTitle.text = simplify.subtitle
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Looks up the title, subtitle and card views once, so binding does no findViewById calls.
     */
    protected class RestaurantOfferViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        val cvOffer: CardView = itemView.findViewById(R.id.cvOffer)
    }

    /**
     * Same as the restaurant holder but without the card, because home rows get no colour.
     */
    protected class HomeOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubtitle)
    }
}
