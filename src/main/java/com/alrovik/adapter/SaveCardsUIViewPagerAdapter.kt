/*
 * Presents each SavedCard as one page of a ViewPager. instantiateItem inflates item_saved_card_ui,
 * fills in the masked number, holder name and expiry, and adds the page to the container. The
 * Remove text reports the page position and the card to the optional listener. Because
 * getItemPosition always returns POSITION_NONE, notifyDataSetChanged destroys every existing page
 * and rebuilds it from the current savedCards list.
 */
package com.alrovik.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alrovik.R
import com.alrovik.data.model.SavedCard
import com.alrovik.interface_.RecyclerViewItemClickListener

class SaveCardsUIViewPagerAdapter(
    private val activity: Activity,
    private var savedCards: ArrayList<SavedCard> = arrayListOf(),
    private var selectedSavedCard: Int,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : PagerAdapter() {

    private var layoutInflater: LayoutInflater? = null
    private val lastCheckedPosition = -1
    private val checkedPosition = -1

    override fun getCount(): Int {
        return savedCards.size
    }

    /**
     * The view returned by instantiateItem serves as its own page key, so identity comparison is
     * enough to match a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * POSITION_NONE tells ViewPager that no existing page keeps its position, so all pages are
     * recreated after a data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The page is inflated without a parent and only attached to the container further down,
        // when addView is called.
        val view = layoutInflater!!.inflate(R.layout.item_saved_card_ui, null)
        val card = savedCards[position]
        val tvCardNumber = view.findViewById<TextView>(R.id.tvCardNumber)
        val tvCardHolder = view.findViewById<TextView>(R.id.tvCardHolder)
        val tvCardExpiry = view.findViewById<TextView>(R.id.tvCardExpiry)
        val tvRemove = view.findViewById<TextView>(R.id.tvRemove)
        // Only card_number is shown in full, after three fixed masked groups.
        tvCardNumber.text = "**** **** **** " + card.card_number
        tvCardHolder.text = card.customer_name
        // exp_month is zero-padded to two digits, so month 3 with year 27 renders as 03/27.
        tvCardExpiry.text = String.format("%02d", card.exp_month) + "/" + card.exp_year
        tvRemove.setOnClickListener {
            recyclerViewItemClickListener?.onItemClick(position, card)
        }
        container.addView(view)
        return view
    }

    /**
     * The container is cast to ViewPager, so this adapter can only be used inside a ViewPager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
