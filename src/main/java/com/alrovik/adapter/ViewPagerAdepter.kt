/*
 * Pager adapter that inflates one page per PostcodeViewPager entry and fills its image, title and
 * subtitle. The inflated view itself is returned as the page key, compared by identity, and
 * removed from the container when the pager destroys the page.
 */
package com.alrovik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.alrovik.R
import com.alrovik.data.model.PostcodeViewPager

import java.util.ArrayList

class ViewPagerAdepter(private val context: Context?, private val partnerarraylist: ArrayList<PostcodeViewPager>) : PagerAdapter() {
    override fun getCount(): Int {
        return partnerarraylist.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A null context falls back to the container's context. The view is inflated without
        // attaching it and then added explicitly below.
        val itemView = LayoutInflater.from(context ?: container.context).inflate(R.layout.viewpager_enter_postcode, container, false)
        val pagerdata = partnerarraylist[position]
        val ivViewpagerImg: ImageView = itemView.findViewById(R.id.ivViewpagerImg1)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubTitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        // image is used as a drawable resource id.
        ivViewpagerImg.setImageResource(pagerdata.image)
        tvTitle.text = pagerdata.title
        tvSubTitle.text = pagerdata.subtitle
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
