/*
 * Fills a ViewPager with one page for each PostcodeViewPager entry, showing its image, title and
 * subtitle. ViewPager calls instantiateItem to build and attach a page and uses the returned view
 * itself as the page key. It calls destroyItem to detach that view when the page leaves the kept
 * range.
 */
package com.alrovik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alrovik.R
import com.alrovik.data.model.PostcodeViewPager

import java.util.ArrayList

class EnterPostCodeViewPagerAdapter(private val context: Context, private val postcodearraylist: ArrayList<PostcodeViewPager>) : PagerAdapter() {
    private var layoutInflater: LayoutInflater? = null
    override fun getCount(): Int {
        return postcodearraylist.size
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again for every page, and the field keeps only the latest one.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = layoutInflater!!.inflate(R.layout.viewpager_enter_postcode, null)
        val pagerdata = postcodearraylist[position]
        val ivViewpagerImg: ImageView
        val tvTitle: TextView
        val tvSubTitle: TextView
        ivViewpagerImg = itemView.findViewById(R.id.ivViewpagerImg1)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvSubTitle = itemView.findViewById(R.id.tvSubtitle)

        // The image field is used as a drawable resource id.
        ivViewpagerImg.setImageResource(pagerdata.image)
        tvTitle.text = pagerdata.title
        tvSubTitle.text = pagerdata.subtitle
        // The page must be added to the container here, because ViewPager does not attach it
        // itself.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the view itself, so an identity comparison is
        // enough to match a page to its view.
        return view === `object`
    }

}
