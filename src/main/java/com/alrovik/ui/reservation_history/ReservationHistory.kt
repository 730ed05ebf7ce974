/*
 * Builds the reservation history screen as two swipeable tabs, Upcoming and Previous, under a
 * shared header. setupUI first builds the tabs, then fills the header title and a greeting with
 * the logged-in user's first name, then wires the back arrow. initTabs adds the two pages to a
 * ViewPager and links the TabLayout to it. applyTabIcons then replaces each generated tab with a
 * custom view taking its title and icon from tabTitles and tabIcons by position.
 */
package com.alrovik.ui.reservation_history

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels

import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.databinding.FragmentReservationHistoryBinding
import com.alrovik.ui.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ReservationHistory : Hilt_ReservationHistory<FragmentReservationHistoryBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator {
    override fun getBindingVariable(): Int = 34
    private val reservationHistoryViewModel: ReservationHistoryViewModel by viewModels()
    override fun getViewModel(): ReservationHistoryViewModel {
        reservationHistoryViewModel.setNavigator(this@ReservationHistory)
        return reservationHistoryViewModel
    }
    override fun getLayoutId(): Int = R.layout.fragment_reservation_history

    override fun setupObserver() {}

    override fun setupUI() {
        initTabs()
        viewDataBinding!!.includeProfile.tvScreenTitle.text = "Reservation History"
        viewDataBinding!!.includeProfile.tvScreenTitle.visibility = View.VISIBLE
        viewDataBinding!!.includeProfile.tvUserName.text =
            "Hi, " + myPreferences.loggedInUser!!
                .first_name
        setListeners()
    }

    private fun setListeners() {
        viewDataBinding!!.includeProfile.llBackArrow.setOnClickListener {
            // Hands the back arrow to the activity's normal back handling.
            this@ReservationHistory.requireActivity().onBackPressed()
        }
    }

    // ------------------------------------------------------------------------
    // Tabs implementation
    // ------------------------------------------------------------------------
    private var viewpagerAdapter: ViewpagerAdapter? = null
    /**
     * Entry i labels tab i, so both arrays must follow the order of addFragment calls and have at
     * least tabCount entries.
     */
    var tabTitles = arrayOf("Upcoming", "Previous")
    var tabIcons = intArrayOf(R.drawable.tab_icon_upcoming, R.drawable.tab_icon_previous)

    private fun initTabs() {
        // With this behaviour only the page on screen is resumed, and the other page is held at
        // the started state.
        viewpagerAdapter = ViewpagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        viewpagerAdapter!!.addFragment(ReservationsUpcoming(), "Upcoming")
        viewpagerAdapter!!.addFragment(ReservationsPrevious(), "Previous")

        viewDataBinding!!.vpReservations.adapter = viewpagerAdapter
        // Creates one tab per adapter page. The custom views are applied afterwards because the
        // tabs exist only after this call.
        viewDataBinding!!.tabLayout.setupWithViewPager(viewDataBinding!!.vpReservations)
        applyTabIcons()
    }

    private fun applyTabIcons() {
        // Runs twice here, once for each of the two pages added in initTabs.
        for (i in 0 until viewDataBinding!!.tabLayout.tabCount) {
            val tab = viewDataBinding!!.tabLayout.getTabAt(i)!!

            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_with_icon, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTabTitle)
            val ivIcon = view.findViewById<ImageView>(R.id.ivTabLogo)
            tvTitle.text = tabTitles[i]
            ivIcon.setImageResource(tabIcons[i])

            tab.customView = view

            // Let each tab view share the width with weight while wrapping its content
            val textView: LinearLayout = (viewDataBinding!!.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i) as LinearLayout
            val layoutParams: LinearLayout.LayoutParams = textView.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1f
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParams
        }
    }

}
