/*
 * Shows the order history screen. It fills the shared header with the logged-in user's first name
 * and a title, then builds a two-page pager of upcoming and previous orders. The pager is linked
 * to a tab strip whose tabs get custom icon views. setupUI sets the header and visibility first,
 * then runs setUpViewPager, which creates the tabs before setTabIcons reads their count, and then
 * attaches the click listeners.
 */
package com.alrovik.ui.order_history_tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.databinding.FragmentOrderTabsBinding
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class OrderHistoryTabs : Hilt_OrderHistoryTabs<FragmentOrderTabsBinding, OrderHistoryTabsViewModel>(), OrderHistoryNavigator {
    private val orderTabViewModel: OrderHistoryTabsViewModel by viewModels()
    private var viewpagerAdapter: ViewpagerAdapter? = null
    var tabTitles = arrayOf("Upcoming", "Previous")
    var tabIcons = intArrayOf(
        R.drawable.tab_icon_upcoming,
        R.drawable.tab_icon_previous
    )

    override fun getViewModel(): OrderHistoryTabsViewModel {
        // Runs on every fetch, so the view model points back at this fragment as its navigator
        // before it is used.
        orderTabViewModel.setNavigator(this)
        return orderTabViewModel
    }

    override fun getBindingVariable(): Int = 26

    override fun getLayoutId(): Int = R.layout.fragment_order_tabs

    override fun setupUI() {
        viewDataBinding!!.included.tvScreenTitle.visibility=View.VISIBLE
        // Throws if no user is stored as logged in, so this screen assumes a login has already
        // happened.
        viewDataBinding!!.included.tvUserName.text="Hi, ${myPreferences.loggedInUser!!.first_name}"
        viewDataBinding!!.included.tvScreenTitle.text="Order History"
        viewDataBinding!!.pbLoading.visibility = View.GONE
        viewDataBinding!!.lodingView.visibility = View.GONE
        viewDataBinding!!.viewPager.visibility = View.VISIBLE
        viewDataBinding!!.tabLayout.visibility = View.VISIBLE
        setUpViewPager()
        setListeners()
        getResults()
    }

    private fun setListeners() {
        viewDataBinding!!.included.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        viewDataBinding!!.included.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.editProfile)
        }
    }

    private fun setUpViewPager() {

        // The child fragment manager ties the pages to this fragment's lifecycle, and with this
        // behaviour only the page on screen is resumed while the other stays started.
        viewpagerAdapter = ViewpagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        viewpagerAdapter!!.addFragment(UpcomingOrders(), "Upcoming")
        viewpagerAdapter!!.addFragment(PreviousOrders(), "Previous")

        viewDataBinding!!.viewPager.adapter = viewpagerAdapter
        // Creates one tab per adapter page, so setTabIcons reads a tab count of 2 here; it must
        // run after this line.
        viewDataBinding!!.tabLayout.setupWithViewPager(viewDataBinding!!.viewPager)
        setTabIcons()
    }

    private fun setTabIcons() {
        val tabCount = viewDataBinding!!.tabLayout.tabCount
        // Tab i takes tabTitles[i] and tabIcons[i]; each array holds two entries, so a third page
        // would index past them and throw.
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = viewDataBinding!!.tabLayout.getTabAt(i)
            val tabView: View = LayoutInflater.from(activity).inflate(R.layout.item_tab_with_icon, null)
            val tvTabTitle = tabView.findViewById<TextView>(R.id.tvTabTitle)
            val ivTabLogo = tabView.findViewById<ImageView>(R.id.ivTabLogo)
            tvTabTitle.text = tabTitles[i]
            ivTabLogo.setImageResource(tabIcons[i])
            tab!!.customView = tabView
            // let each tab take only the width of its content
            val tabLayout: LinearLayout = (viewDataBinding!!.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i) as LinearLayout
            val layoutParams: LinearLayout.LayoutParams = tabLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            tabLayout.setLayoutParams(layoutParams)
        }
    }

    private fun getResults() {

    }

    override fun setupObserver() {
    }
}
