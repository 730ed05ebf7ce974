/*
 * Supplies banner pages to a ViewPager: instantiateItem builds each page's view, which also serves
 * as the page key, and destroyItem detaches that view when the pager drops the page. Each page
 * shows the banner image that Glide loads from its URL, with the placeholder shown both while
 * loading and on error. A tap on the card passes the position and banner to the optional listener.
 */
package com.alrovik.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.model.Banner
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class BannerViewPagerAdapter(
    private val activity: Activity,
    private var banners: ArrayList<Banner> = ArrayList(),
    private var selectedBanner: String?,
    private val bannerClickListener: RecyclerViewItemClickListener?
) : PagerAdapter() {

    private var layoutInflater: LayoutInflater? = null
    private var bannerLink: String? = null
    override fun getCount(): Int {
        return banners.size
    }

    /**
     * Pages are keyed by the view that instantiateItem returns, so a match means this view is that
     * page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent because it is added to the container explicitly
        // below.
        val view: View = layoutInflater!!.inflate(R.layout.home_banner_item, null)

        val banner = banners[position]

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDescription)
        val crlBanner = view.findViewById<CardView>(R.id.cvBanner)
        val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
        tvTitle.text = banner.banner_image
        tvDesc.text = banner.banner_image
        Glide.with(activity).load(banner.image_url)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .into(ivBanner)

        crlBanner.setOnClickListener {
            // With a null listener the tap is ignored.
            bannerClickListener?.onItemClick(position, banners[position])
        }

        container.addView(view)
        return view
    }

    /**
     * Assumes the container is a ViewPager; if it is not, the cast throws ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }
}
