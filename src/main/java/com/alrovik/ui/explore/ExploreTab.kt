/*
 * Shows the Explore screen: a header with a greeting, then a two-tab pager of cuisine categories
 * and nearby restaurants. setupUI either reuses the home result cached in Application.searchResult
 * or requests it through the view model for the stored postcode. The lvGetHome observer caches a
 * successful result, starts the site-settings request and rebuilds the pager through updateViews.
 * The lvSiteSettingAPi observer later attaches those settings to the same cached result and saves
 * them to preferences.
 */
package com.alrovik.ui.explore

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Restaurant
import com.alrovik.databinding.FragmentExploreTabBinding
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.CODE_NO_INTERNET
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Suppress("SENSELESS_COMPARISON")
@AndroidEntryPoint(BaseFragment::class)
class ExploreTab : Hilt_ExploreTab<FragmentExploreTabBinding, ExploreTabViewModel>(), ExploreTabNavigator {

    /**
     * Kept in the companion so the list is shared across instances and outlives this fragment;
     * updateViews clears it before refilling, so repeated updates never duplicate entries.
     */
    companion object
    {
        var restaurants = ArrayList<Restaurant>()
    }

    /**
     * Copied from preferences in setupUI. If it or its post_code is null, the !! in fetchHome
     * throws inside the try, so no home request is sent.
     */
    private var currentPostcode: Postcode? = null
    private val exploreTabViewModel: ExploreTabViewModel by viewModels()
    private val cuisines = ArrayList<Cuisine>()
    /**
     * Sets this fragment as navigator each time the view model is requested.
     */
    override fun getViewModel() =
        exploreTabViewModel.apply {
            setNavigator(this@ExploreTab)
        }

    override fun ivCloseClicked() {

    }
    override fun getLayoutId() = R.layout.fragment_explore_tab
    override fun getBindingVariable() = 14

    override fun setupUI() {

        getViewDataBinding()!!.includeProfile.tvScreenTitle.text = "Explore"
        getViewDataBinding()!!.includeProfile.tvScreenTitle.visibility =View.VISIBLE
        // Must run before the load below, because fetchHome reads currentPostcode.
        if (myPreferences.currentPostcode != null)
        {
            currentPostcode =  myPreferences.currentPostcode!!
        }

        if (myPreferences.loggedInUser != null){
            val user = myPreferences.loggedInUser!!
            getViewDataBinding()!!.includeProfile.tvUserName.text = "Hi, ${user.first_name}"
        }



        // A cached result skips the network; otherwise the observer calls updateViews once the
        // request succeeds. Exceptions here are only printed, so a failure leaves the screen
        // unchanged.
        try {
            if (com.alrovik.ui.base.Application.searchResult != null) {
                updateViews()
            } else {
                fetchData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getViewDataBinding()!!.includeProfile.llBackArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }

        getViewDataBinding()!!.includeProfile.tvUserName.setOnClickListener {
            MainActivity.navController.navigate(R.id.profile)
        }
    }

    override fun setupObserver() {
        exploreTabViewModel.lvGetHome.observe(
            this,
            EventObserver { listResource ->
                getViewDataBinding()!!.lodingView.visibility = View.GONE
                getViewDataBinding()!!.llError.visibility = View.GONE
                when (listResource.status) {
                    // The result is cached before updateViews reads it back from
                    // Application.searchResult. The site-settings request starts only after a
                    // result exists for its response to attach to.
                    Status.SUCCESS -> {
                        try {
                            com.alrovik.ui.base.Application.searchResult = listResource.data
                            exploreTabViewModel.executeSiteSettingAPi()
                            updateViews()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Status.LOADING -> {
                        getViewDataBinding()!!.lodingView.visibility = View.VISIBLE
                    }
                    else -> {
                        getViewDataBinding()!!.llError.visibility = View.VISIBLE
                        getViewDataBinding()!!.animationView.setAnimation(R.raw.no_records)
                        getViewDataBinding()!!.animationView.playAnimation()
                        getViewDataBinding()!!.tvMessage.text ="There doesn't seem to be any restaurants available in your area."
                    }
                }
            })

        exploreTabViewModel.lvSiteSettingAPi.observe(
            this,
            EventObserver { listResource ->
                when (listResource.status) {
                    // The safe call drops a settings response that arrives while no home result is
                    // cached; such a response is neither stored nor saved.
                    Status.SUCCESS -> {
                        com.alrovik.ui.base.Application.searchResult?.siteSettings =listResource.data
                        if (com.alrovik.ui.base.Application.searchResult?.siteSettings != null)
                        {
                            myPreferences.saveSiteSettings(com.alrovik.ui.base.Application.searchResult?.siteSettings)
                        }

                    }
                    else -> {

                    }
                }
            })
    }

    /**
     * Reads only Application.searchResult, so it serves both the cached path and a fresh response.
     * It copies out the banner path and site settings first, then replaces the contents of both
     * lists; a null list in the result leaves its list empty.
     */
    private fun updateViews() {
        try {
            if (com.alrovik.ui.base.Application.searchResult != null) {
                com.alrovik.ui.base.Application.banne_path = com.alrovik.ui.base.Application.searchResult?.banner_path
                if (com.alrovik.ui.base.Application.searchResult?.siteSettings != null)
                {
                    myPreferences.saveSiteSettings(com.alrovik.ui.base.Application.searchResult?.siteSettings)
                }

                cuisines.clear()
                var size =  cuisines.size
                com.alrovik.ui.base.Application.searchResult?.cuisines?.let { cuisines.addAll(it) }
                restaurants.clear()
                com.alrovik.ui.base.Application.searchResult?.restaurants?.let { restaurants.addAll(it) }
                // Posted to the UI thread so the loading and error views are hidden and the pager
                // rebuilt there.
                requireActivity().runOnUiThread {
                    getViewDataBinding()!!.llError.visibility = View.GONE
                    getViewDataBinding()!!.lodingView.visibility = View.GONE
                    setUpViewPager()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A result for CODE_NO_INTERNET retries the home request; other request codes get only the
     * base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_NO_INTERNET) {
            fetchData()
        }
    }

    /**
     * Builds a new adapter on every call with two pages in a fixed order, Categories then Near
     * you. The category page receives the cuisines as updateViews filled them. Tabs and pager
     * become visible only after the adapter is attached.
     */
    private fun setUpViewPager() {
        val adapter = ViewpagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        var fragmentCuisine =ExploreCategoryFragment.getInstance(cuisines)!!
        adapter.addFragment(fragmentCuisine, "Categories")
        var fragmentNearRestaurants =ExploreNearbyRestaurantsFragment.getInstance()!!
        adapter.addFragment(fragmentNearRestaurants, "Near you")
        getViewDataBinding()!!.viewPager.adapter = adapter
        getViewDataBinding()!!.tabLayout.setupWithViewPager(getViewDataBinding()!!.viewPager)

        getViewDataBinding()!!.tabLayout.visibility = View.VISIBLE
        getViewDataBinding()!!.viewPager.visibility = View.VISIBLE
    }

    private fun fetchData() {
        fetchHome()
    }

    private fun fetchHome() {
        try {
            val pcode = currentPostcode!!.post_code!!
            val user_id = if (myPreferences.loggedInUser == null) "" else myPreferences.loggedInUser!!.id.toString()
            exploreTabViewModel.executeGetHome(pcode, user_id )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
