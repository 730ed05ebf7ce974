/*
 * Shows a swipeable pager of six partner benefit cards, with a dots indicator and a continue
 * button that opens the partner detail screen. setupUI builds the adapter around the fragment's
 * shared list first, then fills that list in place and notifies the adapter. getViewModel sets
 * this fragment as the navigator each time it is called.
 */
package com.alrovik.ui.become_partner

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.make.dots.dotsindicator.DotsIndicator
import com.alrovik.R
import com.alrovik.adapter.ViewPagerAdepter
import com.alrovik.data.model.PostcodeViewPager
import com.alrovik.databinding.FragmentBecomePartnerBinding
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class BecomePartner : Hilt_BecomePartner<FragmentBecomePartnerBinding, BecomePartnerViewModel>(), BecomePartnerNavigator {

    private var dotsIndicator: DotsIndicator? = null
    private var viewPagerAdepter: ViewPagerAdepter? = null
    /**
     * The adapter receives a reference to this list rather than a copy, so setViews changes what
     * the pager shows by changing this list in place.
     */
    private val partnerarraylist: ArrayList<PostcodeViewPager> = ArrayList()

    private val becomePartnerViewModel: BecomePartnerViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_become_partner

    override fun getBindingVariable(): Int = 4


    override fun getViewModel(): BecomePartnerViewModel {
        becomePartnerViewModel.setNavigator(this)
        return becomePartnerViewModel
    }

    override fun setupObserver() {
    }

    override fun setupUI() {
        // The order matters: setViews calls notifyDataSetChanged on viewPagerAdepter through !!,
        // so it would throw if it ran before setUpListners created the adapter.
        setUpListners()
        setViews()
    }

    private fun setUpListners() {
        viewPagerAdepter = ViewPagerAdepter(activity, partnerarraylist)
        // The dots indicator follows the adapter's page count
        viewPagerAdepter!!.registerDataSetObserver(getViewDataBinding()!!.dotsIndicator!!.dataSetObserver)
        getViewDataBinding()!!.viewPager.adapter = viewPagerAdepter
        getViewDataBinding()!!.dotsIndicator.setViewPager(getViewDataBinding()!!.viewPager)

        getViewDataBinding()!!.btnContinue.setOnClickListener {
            findNavController().navigate(BecomePartnerDirections.actionBecomePartnerToPartnerDetail())
        }
    }

    private fun setViews() {
        // Clearing first keeps the list at exactly six cards if setupUI runs again on the same
        // fragment, instead of adding a second set of six.
        partnerarraylist.clear()
        var item = PostcodeViewPager()
        item.image = R.drawable.partner_icon1
        item.title = "Get a free website"
        partnerarraylist.add(item)
        item = PostcodeViewPager()
        item.image = R.drawable.appicon
        item.title = "Get a free app"
        partnerarraylist.add(item)
        item = PostcodeViewPager()
        item.image = R.drawable.marketing_icon
        item.title = "Free marketing"
        partnerarraylist.add(item)
        item = PostcodeViewPager()
        item.image = R.drawable.partner_icon4
        item.title = "Free listing on AlroVik"
        partnerarraylist.add(item)
        item = PostcodeViewPager()
        item.image = R.drawable.partner_icon5
        item.title = "No rental. No contract. \nNo commitment."
        partnerarraylist.add(item)
        item = PostcodeViewPager()
        item.image = R.drawable.partner_icon6
        item.title = "Epos system"
        partnerarraylist.add(item)
        // A single notify after all six adds updates the pager, and through the observer
        // registered earlier the dots, to six pages at once.
        viewPagerAdepter!!.notifyDataSetChanged()
    }

}
