/*
 * Runs the home screen of a food-ordering app: it takes a postcode, asks HomeViewModel for the
 * restaurants, cuisines and banners there, and lets the user search, sort and filter that list.
 * Each response goes through setupObserver into updateViews, which fills the full list
 * `restaurants` and copies it into `filteredRestaurants`, the list the restaurant adapter shows.
 * Search, sort and cuisine filters all rebuild `filteredRestaurants` from `restaurants` and then
 * notify the adapter. A horizontal row of cards, built by updateMiniView and the last-order
 * observer, shows the current basket and recent orders. The postcode can be typed in or taken from
 * the device location once permission is granted.
 */
package com.alrovik.ui.home

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.BannerViewPagerAdapter
import com.alrovik.adapter.HomeCuisineAdapter
import com.alrovik.adapter.RestaurantAdapter
import com.alrovik.adapter.SnippetAdapter
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.Banner
import com.alrovik.data.model.CartSummary
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.OrderHistory
import com.alrovik.data.model.OrderHistoryResponce
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.RestaurantMiniSnippet
import com.alrovik.data.model.SearchResult
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentHomeBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.MyLocation
import com.alrovik.ui.utils.PERMISSION_CODE_LOCATION
import com.alrovik.ui.utils.FILTER_CLEAR
import com.alrovik.ui.utils.FILTER_DISTANCE_HIGH_LOW
import com.alrovik.ui.utils.FILTER_DISTANCE_LOW_HIGH
import com.alrovik.ui.utils.FILTER_MIN_ORDER_HIGH_LOW
import com.alrovik.ui.utils.FILTER_MIN_ORDER_LOW_HIGH
import com.alrovik.ui.utils.FILTER_NONE
import com.alrovik.ui.utils.FILTER_POPULAR
import com.alrovik.ui.utils.FILTER_RATING_HIGH_LOW
import com.alrovik.ui.utils.FILTER_RATING_LOW_HIGH
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.getAddressByLocation
import com.alrovik.ui.utils.notifyCartCount

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.Type
import java.util.Locale

import kotlin.text.Regex

/**
 * Hilt-injected fragment that also acts as HomeViewModel's navigator, so the layout's click
 * handlers call the overridden navigator methods below. In filtered mode, set through the
 * isFiltered argument, the location, banner and cuisine bars are hidden and only one cuisine's
 * restaurants are listed under a title.
 */
@AndroidEntryPoint(BaseFragment::class)
class Home : Hilt_Home<FragmentHomeBinding, HomeViewModel>(), HomeNavigator {
    /**
     * Adapter for the horizontal card row; it is created in setAdapters and is not null from then
     * on.
     */
    private var snippetAdapter: SnippetAdapter? = null
    /**
     * Last home response. When it is non-null on entry in filtered mode, updateViews reuses it and
     * no new request is made.
     */
    var searchResult: SearchResult? = null
    private var loggedInUser: User? = null
    /**
     * Restaurant whose favourite button was tapped last; the favourite observer reads it to word
     * its toast.
     */
    private var r: Restaurant? = null
    /**
     * Reassigned in setAdapters: first for the cuisine row, then for the restaurant list. The
     * field ends up holding the vertical manager.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Postcode that drives every home request. It is null until the user enters one or one is
     * found in preferences.
     */
    private var currentPostcode: Postcode? = null
    private var isFiltered: Boolean = false
    /**
     * Read with getInt, so it is 0 rather than null when arguments exist but the key is missing.
     */
    private var cuisine_id: Int? = null
    private var cuisine_name: String? = null
    private var restaurantAdapter: RestaurantAdapter? = null
    private var bannerViewPagerAdapter: BannerViewPagerAdapter? = null
    private var homeCuisineAdapter: HomeCuisineAdapter? = null
    /**
     * One of the FILTER_* ids. It is passed to the sort screen so that screen can show the current
     * choice.
     */
    private var currentSort: Int = FILTER_NONE
    /**
     * 0 while the home request is loading, 1 after updateViews has applied a response, and 2 after
     * an error. ivLocationBackClick uses it to decide which layout to restore.
     */
    private var homeApiStatus: Int = 0

    /**
     * Mixed list for the card row: at most one RestaurantMiniSnippet for the basket first, then
     * OrderHistory entries added by the last-order observer.
     */
    private val snippetArrayList = ArrayList<Any>()
    /**
     * Filled only while it is empty, so later refreshes keep the first response's cuisines and the
     * adapter's selection state on them.
     */
    private val cuisines = java.util.ArrayList<Cuisine>()
    private val banners = java.util.ArrayList<Banner>()
    /**
     * Full restaurant list from the latest response. Search and the cuisine filters always start
     * from this list, and the sort helpers reorder it in place.
     */
    private val restaurants = java.util.ArrayList<Restaurant>()
    /**
     * The list object handed to RestaurantAdapter. It must be cleared and refilled, never
     * reassigned, or the adapter keeps showing the old list.
     */
    var filteredRestaurants = ArrayList<Restaurant>()
    /**
     * Restaurant id of the basket, read from the cart table on a background thread in
     * updateMiniView; 0 means the basket is empty.
     */
    var res_id = 0

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Sets the navigator on every call, so the view model's click callbacks always reach this
     * fragment instance.
     */
    override fun getViewModel(): HomeViewModel {
        homeViewModel.setNavigator(this)
        return homeViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun setupUI() {
        // Arguments exist only when the screen is opened for a single cuisine; on the normal home
        // tab all three fields keep their defaults.
        arguments?.let { bundle ->
            isFiltered = requireArguments().getBoolean("isFiltered")
            cuisine_id = requireArguments().getInt("cuisine_id")
            cuisine_name = requireArguments().getString("cuisine_name")
        }
        currentPostcode = getMyPreferences().currentPostcode
        loggedInUser = getMyPreferences().loggedInUser
        Log.e("logged in user ::::::", Gson().toJson(loggedInUser))
        // Adapters are attached before the load requests are started; the observers and updateViews
        // reach them only through nullable or asserted fields, so they must be set before any
        // result is delivered.
        setAdapters()
        // Any exception in this block is printed and skips the rest of the block. The
        // filtered-mode hiding below still runs afterwards.
        try {
            if (loggedInUser == null) {
                // With no user there is no greeting, so the dine-in control is pinned to the
                // parent's right edge with zero margins to take the freed space.
                val params = viewDataBinding!!.llDineIn.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.setMargins(0, 0, 0, 0)
                viewDataBinding!!.llDineIn.layoutParams = params
                viewDataBinding!!.tvUserName.visibility = View.GONE
            } else {
                viewDataBinding!!.tvUserName.visibility = View.VISIBLE
                viewDataBinding!!.tvUserName.text = StringAppender("Hi,", loggedInUser!!.first_name)
            }
            // Dine-in is shown only when the site setting is "1", compared without case. If site
            // settings are missing, the control keeps its visibility from the layout.
            if (getMyPreferences().siteSettings != null) {
                if (getMyPreferences().siteSettings!!.dine_in.toNonNullString() != "" && getMyPreferences().siteSettings!!.dine_in.equals(
                        "1",
                        true
                    )
                ) {
                    viewDataBinding!!.llDineIn.visibility = View.VISIBLE
                } else {
                    viewDataBinding!!.llDineIn.visibility = View.GONE
                }
            }
            setListeners()
            // The normal tab first needs a postcode (displayAddress fetches once one is known).
            // Filtered mode has no postcode bar, so it fetches directly or reuses the result it
            // already holds.
            if (!isFiltered) {
                displayAddress()
            } else {
                if (searchResult == null) {
                    fetchHome()
                } else {
                    updateViews()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isFiltered) {
            viewDataBinding!!.llLocation.visibility = View.GONE
            viewDataBinding!!.llPostcode.visibility = View.GONE
            viewDataBinding!!.filterAppbar.visibility = View.GONE
            viewDataBinding!!.rlCuisines.visibility = View.GONE
            viewDataBinding!!.vpBanners.visibility = View.GONE
            viewDataBinding!!.dotsBannerIndicator.visibility = View.GONE
            viewDataBinding!!.customToolbar.visibility = View.GONE
            viewDataBinding!!.tvTitle.visibility = View.VISIBLE
            viewDataBinding!!.tvTitle.text = cuisine_name.toNonNullString()
        }
        // Registered after the adapters exist, because a sort result calls restaurantAdapter with
        // a non-null assertion.
        getFragmentResult()
        updateMiniView()
    }

    private fun getFragmentResult() {
        // Both listeners live on the activity's fragment manager and are tied to this view's
        // lifecycle, so they go away when the view is destroyed. The sort screen sends its choice
        // as the Int "currentFilter".
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "sort_restaurant",
            viewLifecycleOwner
        ) { _, bundle ->
            currentSort = bundle.getInt("currentFilter")
            sortRestaurants(currentSort)
        }
        // Any "fav_restaurant" result reloads the whole home response; the bundle's contents are
        // ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fav_restaurant",
            viewLifecycleOwner
        ) { _, bundle ->
            fetchHome()
        }
    }

    /**
     * Each helper sorts the full `restaurants` list in place and returns it, and the result is
     * copied into the displayed list, so a sort drops any search text or cuisine filter in effect.
     * An id that matches no branch, such as FILTER_NONE, leaves the displayed list unchanged and
     * only refreshes it.
     */
    private fun sortRestaurants(sortMethod: Int) {
        if (sortMethod == FILTER_POPULAR) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getPopularSort(restaurants))
        }
        if (sortMethod == FILTER_DISTANCE_HIGH_LOW) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getDistanceSort(restaurants, 1))
        }
        if (sortMethod == FILTER_DISTANCE_LOW_HIGH) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getDistanceSort(restaurants, 0))

        }
        if (sortMethod == FILTER_RATING_HIGH_LOW) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getRatingSort(restaurants, 1))
        }
        if (sortMethod == FILTER_RATING_LOW_HIGH) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getRatingSort(restaurants, 0))
        }
        if (sortMethod == FILTER_MIN_ORDER_HIGH_LOW) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getMinOrderSort(restaurants, 1))
        }
        if (sortMethod == FILTER_MIN_ORDER_LOW_HIGH) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getMinOrderSort(restaurants, 0))
        }
        // Clearing the sort falls back to distance ascending, not to the server's order, because
        // `restaurants` has already been reordered in place.
        if (sortMethod == FILTER_CLEAR) {
            filteredRestaurants.clear()
            filteredRestaurants.addAll(getDistanceSort(restaurants, 0))
        }
        restaurantAdapter!!.notifyDataSetChanged()
    }

    // Numeric value of a sort field, 0 when it is missing or not a number
    private fun toSortValue(value: Any?): Double {
        // Goes through toString, so numeric and string fields both parse: "4.5" gives 4.5, while
        // null or "new" gives 0.0.
        return value?.toString()?.toDoubleOrNull() ?: 0.0
    }

    /**
     * sort 0 orders by ascending rating, any other value by descending. sortWith is stable, so
     * restaurants with equal ratings keep their earlier relative order.
     */
    private fun getRatingSort(list: ArrayList<Restaurant>, sort: Int): ArrayList<Restaurant> {
        if (sort == 0) {
            list.sortWith(Comparator { o, o1 -> toSortValue(o.average_rating).compareTo(toSortValue(o1.average_rating)) })
        } else {
            list.sortWith(Comparator { o, o1 -> toSortValue(o1.average_rating).compareTo(toSortValue(o.average_rating)) })
        }
        return list
    }

    private fun getMinOrderSort(list: ArrayList<Restaurant>, sort: Int): ArrayList<Restaurant> {
        if (sort == 0) {
            list.sortWith(Comparator { o, o1 -> toSortValue(o.minimum_order).compareTo(toSortValue(o1.minimum_order)) })
        } else {
            list.sortWith(Comparator { o, o1 -> toSortValue(o1.minimum_order).compareTo(toSortValue(o.minimum_order)) })
        }
        return list
    }

    /**
     * Most reviewed first; there is no ascending variant. A missing review count counts as 0, so
     * those restaurants go last.
     */
    private fun getPopularSort(list: ArrayList<Restaurant>): ArrayList<Restaurant> {
        list.sortWith(Comparator { o, o1 -> toSortValue(o1.total_reviews).compareTo(toSortValue(o.total_reviews)) })
        return list
    }

    /**
     * With sort 0, distances "2.5", null and "1" come out as null (0.0), "1", "2.5", so
     * restaurants without a distance lead the ascending order.
     */
    private fun getDistanceSort(list: ArrayList<Restaurant>, sort: Int): ArrayList<Restaurant> {
        if (sort == 0) {
            list.sortWith(Comparator { o, o1 -> toSortValue(o.distance).compareTo(toSortValue(o1.distance)) })
        } else {
            list.sortWith(Comparator { o, o1 -> toSortValue(o1.distance).compareTo(toSortValue(o.distance)) })
        }
        return list
    }


    /**
     * Rebuilds the card row from scratch, so it must run on the main thread before the observer
     * appends orders. It does nothing unless a user is stored in preferences. The cart table is
     * read on a worker thread. If the basket holds a restaurant and that restaurant's details were
     * saved, a basket card is added first. Every path with a logged-in user then requests the last
     * orders, whose observer appends them to the same list.
     */
    private fun updateMiniView() {
        snippetArrayList.clear()
        if (getMyPreferences().loggedInUser != null) {
            Thread {
                var cartSummary: CartSummary? = null
                // A non-zero id means the cart table has items for that restaurant.
                res_id = Application.appDatabase?.cartDao()!!.restaurantId

                if (res_id != 0) {
                    val miniRes = getMyPreferences().orderRestaurant
                    // A cart id with no saved order restaurant gets no basket card; only the
                    // orders are loaded.
                    if (miniRes != null) {
                        if (Application.appDatabase != null && Application.appDatabase?.cartDao() != null) {
                            cartSummary = Application.appDatabase?.cartDao()?.cartSummary
                        }
                        // The worker thread can finish after the fragment is detached; without
                        // this check, requireActivity would throw.
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                val snippet =
                                    RestaurantMiniSnippet()
                                snippet.res_id = res_id
                                snippet.restaurantName = miniRes.restaurant_name
                                if (cartSummary != null) {
                                    snippet.items = cartSummary.items.toString()
                                }
                                // The image URL is copied only when a logo name is present, so a
                                // restaurant without one gets no image URL on its card.
                                if (miniRes.logo_name.toNonNullString() != "") {
                                    snippet.imageUrl = miniRes.image_url
                                }
                                snippetArrayList.add(snippet)

                                if (activity != null) {
                                    requireActivity().runOnUiThread {
                                        snippetAdapter!!.notifyDataSetChanged()
                                        viewDataBinding!!.llMiniSnippet.visibility = View.VISIBLE
                                    }
                                }
                                if (loggedInUser != null) {
                                    fetchLastOrderDetails()
                                }
                            }
                        }
                    } else {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                snippetAdapter!!.notifyDataSetChanged()
                            }
                        }
                        if (loggedInUser != null) {
                            fetchLastOrderDetails()
                        } else {
                            if (activity != null) {
                                requireActivity().runOnUiThread {
                                    viewDataBinding!!.llMiniSnippet.visibility = View.GONE
                                }
                            }
                        }
                    }
                } else {
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            snippetAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (loggedInUser != null) {
                        fetchLastOrderDetails()
                    } else {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                viewDataBinding!!.llMiniSnippet.visibility = View.GONE
                            }
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Requests the user's latest orders; the lvGetLastOrder observer turns the reply into cards.
     * With no user the id is sent as an empty string.
     */
    private fun fetchLastOrderDetails() {
        homeViewModel.executeLastOrderDetail(
            "1", "1", if (loggedInUser != null)
                loggedInUser!!.id.toString() else ""
        )
    }

    /**
     * Builds the four lists. Every adapter is given one of this fragment's own lists, so later
     * code only mutates those lists and calls notifyDataSetChanged.
     */
    private fun setAdapters() {
        homeCuisineAdapter =
            HomeCuisineAdapter(
                requireActivity(),
                cuisines,
                0,
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(position: Int, data: Any?) {
                        onCategorySelect(position, data)
                    }
                })
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding!!.rvCuisine.layoutManager = layoutManager
        viewDataBinding!!.rvCuisine.isNestedScrollingEnabled = false
        viewDataBinding!!.rvCuisine.adapter = homeCuisineAdapter

        // Banner taps that carry no data are dropped before onBannerSelect, which casts the data
        // to Banner.
        bannerViewPagerAdapter = BannerViewPagerAdapter(
            requireActivity(), banners, null,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    if (data != null) {
                        onBannerSelect(position, data)
                    }
                }
            })
        // Right padding of a third of the screen width, with clipping off, lets the next banner
        // peek in: on a 1080-pixel-wide screen the padding is 360 pixels.
        viewDataBinding!!.vpBanners.clipToPadding = false
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val paddingPixel = displayMetrics.widthPixels / 3
        viewDataBinding!!.vpBanners.setPadding(0, 0, paddingPixel, 0)
        // The dots indicator is registered on the adapter before the pager is bound, so it redraws
        // whenever the banner count changes.
        bannerViewPagerAdapter!!.registerDataSetObserver(viewDataBinding!!.dotsBannerIndicator.dataSetObserver)
        viewDataBinding!!.vpBanners.adapter = bannerViewPagerAdapter
        viewDataBinding!!.dotsBannerIndicator.setViewPager(viewDataBinding!!.vpBanners)

        // The three listeners are, in order: favourite toggle, open restaurant details, and go to
        // login.
        restaurantAdapter = RestaurantAdapter(filteredRestaurants, object :
            RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                onFavouriteClick(position, data)
            }
        }, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                val restaurant: Restaurant = data as Restaurant
                // Clearing the search fires the text watcher, which restores the full list before
                // the user navigates away.
                viewDataBinding!!.etSearch.setText(null)
                try {
                    // Navigation exceptions, for example from a second quick tap after the
                    // destination has already changed, are printed and ignored.
                    findNavController().navigate(
                        HomeDirections.actionHomeToResdetails(
                            restaurant.id,
                            restaurant.restaurant_name
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                try {
                    findNavController().navigate(HomeDirections.actionHomeToLogin())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvRestaurant.layoutManager = layoutManager
        viewDataBinding!!.rvRestaurant.adapter = restaurantAdapter
        viewDataBinding!!.rvSnippetItems.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper stops the card row on one card at a time; the indicator below follows
        // the row's scroll position.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(viewDataBinding!!.rvSnippetItems)
        snippetAdapter =
            SnippetAdapter(snippetArrayList, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    manageLastOrderClick(data)
                }
            }, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    val snippet: RestaurantMiniSnippet = data as RestaurantMiniSnippet
                    viewDataBinding!!.etSearch.setText(null)
                    try {
                        findNavController().navigate(
                            HomeDirections.actionHomeToResdetails(
                                snippet.res_id,
                                snippet.restaurantName
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            })
        viewDataBinding!!.rvSnippetItems.adapter = snippetAdapter
        viewDataBinding!!.recyclerIndicator.attachToRecyclerView(viewDataBinding!!.rvSnippetItems)
    }

    /**
     * Dispatches on the card's type. Delivered orders open their receipt and any other status
     * opens tracking. A basket card asks before clearing the basket. The string "removed" from the
     * adapter rebuilds the row.
     */
    private fun manageLastOrderClick(data: Any?) {
        if (data is OrderHistory) {
            try {
                if (data.status.equals("delivered", true)) {
                    findNavController().navigate(
                        HomeDirections.actionHomeToOrderOrderreceipt(
                            data.id.toString(),
                            true
                        )
                    )
                } else {
                    findNavController().navigate(
                        HomeDirections.actionHomeToOrderTrackorder(
                            data.id.toString(),
                            false
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (data is RestaurantMiniSnippet) {
            clearCartConfirmation()
        } else if (data is String) {
            if (data.equals("removed", true)) {
                updateMiniView()
            }
        }
    }

    /**
     * Non-cancelable dialog that only its two buttons can close. Confirming clears the saved order
     * restaurant and the local cart table on a worker thread, then the server cart when a user is
     * logged in, and finally rebuilds the card row on the main thread.
     */
    private fun clearCartConfirmation() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val popUpView: View =
            (inflater as LayoutInflater).inflate(R.layout.dialog_remove_card, null)
        val tvMessage : TextView = popUpView.findViewById(R.id.tvMessage)
        val tvCancel : TextView = popUpView.findViewById(R.id.tvCancel)
        val tvConfirm : TextView = popUpView.findViewById(R.id.tvConfirm)
        tvMessage.text = "Are you sure you want to clear basket?"
        tvConfirm.setOnClickListener {
            Thread {
                getMyPreferences().deleteOrderRestaurant()
                Application.appDatabase?.cartDao()?.nukeTable()
                if (loggedInUser != null) {
                    //delete cart from server
                    deleteAllCart()
                }
                activity?.runOnUiThread { updateMiniView() }
            }.start()
            // The badge is reset at once on the main thread, without waiting for the worker thread
            // to finish.
            MainActivity.tvCartItemsCountBadge?.text = "0"
            MainActivity.tvCartItemsCountBadge?.visibility = View.GONE
            alertDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.setView(popUpView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun deleteAllCart() {
        homeViewModel.executedeleteAllCart()
    }

    /**
     * Sends the restaurant's is_favourite flag as it stands at the time of the tap ("1" when it is
     * 1, otherwise "0"), together with the user id, or the text "null" when there is no user.
     */
    private fun onFavouriteClick(position: Int, data: Any?) {
        r = data as Restaurant
        homeViewModel.executefavouriteRestaurants(
            r!!.id.toString(),
            if (loggedInUser != null) loggedInUser!!.id.toString() else "null",
            if (r!!.is_favourite == 1) "1" else "0"
        )
    }

    /**
     * A banner tied to a restaurant opens that restaurant with an empty title. Otherwise a
     * non-empty link is opened through ACTION_VIEW. A banner with neither does nothing.
     */
    private fun onBannerSelect(position: Int, data: Any?) {
        val banner: Banner = data as Banner
        // restaurant_id is converted with toInt, so it must hold digits only.
        if (banner.restaurant_id.toNonNullString() != "") {
            viewDataBinding!!.etSearch.setText(null)
            try {
                findNavController().navigate(
                    HomeDirections.actionHomeToResdetails(banner.restaurant_id!!.toInt(), "")
                )
            } catch (e: Exception) {
            }
        } else if (banner.banner_link.toNonNullString() != "") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.banner_link)))
        }
    }

    /**
     * data is the adapter's list of selected cuisines. An empty selection re-checks "All", which
     * fires the rbAll listener and filters as well.
     */
    private fun onCategorySelect(position: Int, data: Any?) {
        val selectedCuisines = data as ArrayList<Cuisine>
        if (selectedCuisines.size == 0) {
            viewDataBinding!!.rbAll.isChecked = true
            filterByCuisine("All")
        } else {
            viewDataBinding!!.rbAll.isChecked = false
            filterBySelectedCuisine(selectedCuisines)
        }
        // getChildAt counts only the views currently laid out, so the x offset is that of the
        // visible child. The "All" button's right edge is added because it sits before the list in
        // the scroll view.
        if (viewDataBinding!!.rvCuisine.getChildAt(position) != null)
            viewDataBinding!!.horizontal.smoothScrollTo(
                viewDataBinding!!.rvCuisine.getChildAt(position).x.toInt() + viewDataBinding!!.rbAll.right,
                0
            )
        else
            viewDataBinding!!.horizontal.smoothScrollTo(0, 0)
    }

    /**
     * With no postcode, only the postcode entry is shown and its back arrow is disabled, so the
     * user cannot return to an empty list.
     */
    private fun displayAddress() {
        if (currentPostcode == null) {
            viewDataBinding!!.llFilter.visibility = View.GONE
            viewDataBinding!!.llLocation.visibility = View.GONE
            viewDataBinding!!.llPostcode.visibility = View.VISIBLE
            viewDataBinding!!.etPostcode.requestFocus()
            viewDataBinding!!.ivBackArrow.isEnabled = false
        } else {
            viewDataBinding!!.ivBackArrow.isEnabled = true
            viewDataBinding!!.llLocation.visibility = View.VISIBLE
            viewDataBinding!!.llPostcode.visibility = View.GONE
            viewDataBinding!!.llFilter.visibility = View.VISIBLE
            viewDataBinding!!.swipeRefreshLayout.visibility = View.VISIBLE
            viewDataBinding!!.animationPostcode.visibility = View.GONE
            viewDataBinding!!.rlCuisines.visibility = View.VISIBLE
            // Joins the non-empty parts with commas: street "High St", town "Leeds" and code "LS1
            // 1AA" give "High St,Leeds,LS1 1AA". An empty street or town is left out together with
            // its comma.
            val stringBuilder = StringBuilder()
            if (currentPostcode!!.street.toNonNullString() != "") {
                stringBuilder.append(currentPostcode!!.street)
                stringBuilder.append(",")
            }
            if (currentPostcode!!.post_town.toNonNullString() != "") {
                stringBuilder.append(currentPostcode!!.post_town)
                stringBuilder.append(",")
            }
            viewDataBinding!!.tvLocation.text = stringBuilder.toString() + currentPostcode!!.post_code
            viewDataBinding!!.tvLocation.isSelected = true
            fetchHome()
        }
    }

    /**
     * Does nothing without a postcode, so pull-to-refresh before one is set sends no request.
     */
    private fun fetchHome() {
        if (currentPostcode != null) {
            homeViewModel.executeGetHome(
                currentPostcode!!.post_code!!,
                if (loggedInUser == null) "" else loggedInUser!!.id.toString()
            )
        }
    }

    private fun setListeners() {
        // A pull-to-refresh only re-requests; the LOADING branch keeps the current list on screen
        // while the refresh spinner runs.
        viewDataBinding!!.swipeRefreshLayout.setOnRefreshListener { fetchHome() }
        // Back is consumed on key down and key up, so the activity does not handle it again; other
        // keys return false so the edit text still handles them. Both key down and key up match
        // Enter, so one Enter press runs the search twice.
        viewDataBinding!!.etSearch.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                requireActivity().onBackPressed()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                filteredRestaurants.clear()
                val list = searchRestaurant()
                if (list != null) {
                    filteredRestaurants.addAll(list)
                }
                restaurantAdapter!!.notifyDataSetChanged()
                homeCuisineAdapter!!.selectedCuisine = -1
                homeCuisineAdapter!!.notifyDataSetChanged()
                activity?.hideKeyboard(viewDataBinding!!.etSearch)
            }
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK
        })
        // Runs on every edit, including setText(null) from elsewhere. Each change rebuilds the
        // displayed list from the full list and clears the highlighted cuisine in the adapter.
        viewDataBinding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable) {
                if (p0.toString().trim { it <= ' ' }.isEmpty()) {
                    viewDataBinding!!.ivCloseMenu.visibility = View.GONE
                    viewDataBinding!!.ivSearchMenu.visibility = View.VISIBLE
                    viewDataBinding!!.rvRestaurant.visibility = View.VISIBLE
                    viewDataBinding!!.tvNoData.visibility = View.GONE
                } else {
                    viewDataBinding!!.ivCloseMenu.visibility = View.VISIBLE
                    viewDataBinding!!.ivSearchMenu.visibility = View.GONE
                }
                filteredRestaurants.clear()
                filteredRestaurants.addAll(searchRestaurant()!!)
                restaurantAdapter!!.notifyDataSetChanged()
                homeCuisineAdapter!!.selectedCuisine = -1
                homeCuisineAdapter!!.notifyDataSetChanged()
            }
        })
        viewDataBinding!!.etPostcode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The clear icon appears only while the field holds more than whitespace.
                if (p0.toString().trim { it <= ' ' }.isEmpty()) {
                    viewDataBinding!!.ivClosePostcode.visibility = View.GONE
                } else {
                    viewDataBinding!!.ivClosePostcode.visibility = View.VISIBLE
                }
            }
        })
        viewDataBinding!!.etPostcode.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                requireActivity().onBackPressed()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter with any text sends it for lookup; the server's reply decides whether the
                // postcode is valid.
                if (viewDataBinding!!.etPostcode.text.toString().toNonNullString() != "") {
                    searchPostcode(viewDataBinding!!.etPostcode.text.toString())
                } else {
                    if (viewDataBinding!!.etPostcode.text.toString().length < 3) {
                        "Please valid postcode".showToast(requireActivity())
                    }
                    "Please enter postcode".showToast(requireActivity())
                }
            }
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK
        })
        // Checking "All" clears every cuisine selection and shows every restaurant. Unchecking it
        // while no cuisine is selected checks it again, so "All" stays checked until a cuisine is
        // picked.
        viewDataBinding!!.rbAll.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (homeCuisineAdapter != null) {
                    for (cuisine in cuisines)
                        cuisine.isSelected = false
                    homeCuisineAdapter!!.selectedCuisines.clear()
                    homeCuisineAdapter!!.notifyDataSetChanged()
                }
                filterByCuisine("All")
            } else {
                if (homeCuisineAdapter != null && homeCuisineAdapter!!.selectedCuisines.size == 0) {
                    viewDataBinding!!.rbAll.isChecked = true
                }
            }
        }
        // Returning true consumes every touch that reaches the list view itself, so the cuisine
        // row moves only through the enclosing horizontal scroll view.
        viewDataBinding!!.rvCuisine.setOnTouchListener { view, motionEvent -> true }
    }

    private fun searchPostcode(postCode: String) {
        homeViewModel.executeSearchPostcode(postCode)
    }

    /**
     * An empty query returns `restaurants` itself and leaves the empty-state views alone.
     * Otherwise a restaurant matches on its name or on any entry of its cuisine list, both
     * compared in lower case, and is added at most once. The query "piz" matches the name "Pizza
     * Place" or the cuisine "Pizza". A query with no matches shows the no-data text in place of
     * the list.
     */
    private fun searchRestaurant(): ArrayList<Restaurant> {
        if (viewDataBinding!!.etSearch.text.toString().trim { it <= ' ' }.isEmpty()) {
            return restaurants
        }
        val list: java.util.ArrayList<Restaurant> = ArrayList()
        for (restaurant in restaurants) {
            var isSelected = false
            if (restaurant.restaurant_name != null && restaurant.restaurant_name!!.lowercase()
                    .contains(viewDataBinding!!.etSearch.text.toString().trim { it <= ' ' }.lowercase(Locale.getDefault()))
            ) {
                list.add(restaurant)
                isSelected = true
            }
            // The cuisine list is checked only when the name did not match, and the loop breaks on
            // the first hit, so no restaurant is added twice.
            if (restaurant.cuisine_list != null && !isSelected) {
                for (str in restaurant.cuisine_list!!) {
                    if (str.lowercase().trim { it <= ' ' }
                            .contains(viewDataBinding!!.etSearch.text.toString().trim { it <= ' ' }.lowercase(Locale.getDefault()))) {
                        list.add(restaurant)
                        break
                    }
                }
            }
        }
        if (list.isEmpty()) {
            viewDataBinding!!.rvRestaurant.visibility = View.GONE
            viewDataBinding!!.tvNoData.visibility = View.VISIBLE
        } else {
            viewDataBinding!!.rvRestaurant.visibility = View.VISIBLE
            viewDataBinding!!.tvNoData.visibility = View.GONE
        }
        return list
    }

    override fun setupObserver() {
        // Fragment-scoped observers for the home, postcode, favourite, last-order and delete-cart
        // replies.
        homeViewModel.lvGetHome.observe(this, EventObserver { resource: Resource<SearchResult> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    try {
                        // The result is kept both app-wide and on this fragment, which lets a
                        // filtered screen reuse it without fetching again.
                        Application.searchResult = resource.data
                        searchResult = resource.data
                        // Clearing the search fires the watcher, which refills the list from the
                        // old `restaurants`; updateViews then replaces it with the new data.
                        viewDataBinding!!.etSearch.setText(null)
                        viewDataBinding?.filterAppbar?.setExpanded(true)
                        viewDataBinding?.horizontal?.smoothScrollTo(0, 0)
                        viewDataBinding?.nestedScrollView?.smoothScrollTo(0, 0)
                        updateViews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                Status.LOADING -> {
                    // The full-screen loader is used only when the user is not pulling to refresh,
                    // so a refresh keeps the current list visible.
                    homeApiStatus = 0
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            if (!viewDataBinding!!.swipeRefreshLayout.isRefreshing) {
                                viewDataBinding!!.llLoading.visibility = View.VISIBLE
                                viewDataBinding!!.llData.visibility = View.GONE
                                viewDataBinding!!.animationView.setAnimation(R.raw.loading_menu)
                                viewDataBinding!!.animationView.playAnimation()
                                viewDataBinding!!.tvMessage.text =
                                    "Searching for nearby restaurants"
                            }
                        }
                    }
                }
                else -> {
                    // Any status other than success or loading counts as a failure: the refresh
                    // spinner stops and the no-restaurants animation replaces the list.
                    homeApiStatus = 2
                    if (activity != null) {
                        requireActivity().runOnUiThread {
                            viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                            viewDataBinding!!.llLoading.visibility = View.VISIBLE
                            viewDataBinding!!.animationView.setAnimation(R.raw.no_records)
                            viewDataBinding!!.animationView.playAnimation()
                            viewDataBinding!!.tvMessage.text =
                                "There doesn't seem to be any restaurants available in your area."
                            viewDataBinding!!.llData.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Postcode lookup. A reply whose post_code is empty is treated as invalid. displayAddress
        // runs in both cases: after a valid lookup it shows the new address and fetches the home
        // data; after an invalid one it shows whatever postcode was set before.
        homeViewModel.lvGetPostcode.observe(this, EventObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    viewDataBinding?.let { it1 ->
                        requireActivity().hideKeyboard(it1.etPostcode)
                    }
                    requireActivity().runOnUiThread {
                        progressDialog.dismiss()
                        viewDataBinding!!.etPostcode.setText("")
                    }
                    if ((it.data!! as Postcode).post_code.toNonNullString() != "") {
                        currentPostcode = it.data
                        getMyPreferences().saveCurrentPostcode(it.data)
                    } else {
                        showInvalidPostcodeDialog()
                        viewDataBinding!!.etPostcode.setText(null)
                    }
                    displayAddress()
                }
                Status.LOADING -> {
                    requireActivity().runOnUiThread {
                        progressDialog.show()
                    }
                }
                Status.ERROR -> {
                    requireActivity().runOnUiThread {
                        progressDialog.dismiss()
                        showInvalidPostcodeDialog()
                    }
                }
            }
        })
        // Only success is handled. The toast is worded from r's is_favourite at the moment the
        // reply arrives.
        homeViewModel.lvFavouriteRestaurant.observe(this,
            EventObserver {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (r!!.is_favourite == 1) {
                            (r!!.restaurant_name + " has been added to favourites").showToast(requireActivity())
                        } else {
                            (r!!.restaurant_name + " has been removed from favourites").showToast(requireActivity())
                        }
                    }
                    else -> {}
                }
            })
        // Adds the user's recent orders to the card row after any basket card. Orders without a
        // restaurant and orders whose status is "failed" are skipped. If the newest order's id
        // equals the saved last order id, the saved order restaurant and the local cart are
        // cleared on a worker thread. Exceptions are printed, and the row's visibility is set
        // again after the try block in every case.
        homeViewModel.lvGetLastOrder.observe(this, EventObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    try {
                        if (it.data != null) {
                            val lastOrderItem = ArrayList<Any>()
                            val listType: Type = object : TypeToken<java.util.ArrayList<OrderHistory?>?>() {}.type
                            lastOrderItem.addAll(
                                (it.data as OrderHistoryResponce).orderhistory!!
                            )
                            Log.e("lastOrderItem::", Gson().toJson(lastOrderItem))
                            // Reading index 0 throws on an empty order list; the catch absorbs it
                            // and leaves the row as it was before this reply.
                            if (getMyPreferences().lastOrderId.toNonNullString() != "") {
                                if (((it.data as OrderHistoryResponce)
                                        .orderhistory!![0] as OrderHistory).id.toString()
                                    == getMyPreferences().lastOrderId
                                ) {
                                    Thread {
                                        getMyPreferences().deleteOrderRestaurant()
                                        Application.appDatabase!!.cartDao().nukeTable()
                                    }.start()
                                }
                            }
                            for (history in lastOrderItem as java.util.ArrayList<OrderHistory>) {
                                if (history.restaurant != null &&
                                    !history.status.equals("failed", ignoreCase = true)) {
                                    snippetArrayList.add(history)
                                }
                            }
                            if (activity != null) {
                                requireActivity().runOnUiThread {
                                    snippetAdapter!!.notifyDataSetChanged()
                                    // The page indicator is shown only when there is more than one
                                    // card to page through.
                                    if (snippetArrayList.size <= 1) {
                                        viewDataBinding!!.recyclerIndicator.visibility = View.GONE
                                    } else {
                                        viewDataBinding!!.recyclerIndicator.visibility = View.VISIBLE
                                    }
                                    if (snippetArrayList.size > 0) {
                                        viewDataBinding!!.llMiniSnippet.visibility = View.VISIBLE
                                    } else {
                                        viewDataBinding!!.llMiniSnippet.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    snippetAdapter!!.notifyDataSetChanged()
                    if (snippetArrayList.size > 0) {
                        viewDataBinding!!.llMiniSnippet.visibility = View.VISIBLE
                    } else {
                        viewDataBinding!!.llMiniSnippet.visibility = View.GONE
                    }
                }
                else -> {}
            }
        })
        // Loading and success of the server cart delete need no screen change; the local cart has
        // already been cleared.
        homeViewModel.lvdeleteAllCart.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {

                }
                else -> {}
            }
        })
    }

    /**
     * Non-cancelable dialog that only its confirm button closes.
     */
    private fun showInvalidPostcodeDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val popUpView: View = (inflater as LayoutInflater).inflate(R.layout.dialog_postcode_confirmation, null)
        val tvTitle: TextView = popUpView.findViewById(R.id.tvTitle)
        val tvInfo: TextView = popUpView.findViewById(R.id.tvInfo)
        val tvConfirm: View = popUpView.findViewById(R.id.tvConfirm)
        tvTitle.text = "Invalid Postcode"
        tvInfo.text = "Please enter valid postcode"
        tvConfirm.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(popUpView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Applies searchResult to the lists. Banners are replaced only when the reply carries at least
     * one. favMap maps each favourite restaurant id to its index as text, so [7, 12] becomes {7:
     * "0", 12: "1"}. In filtered mode the list is then narrowed to the screen's cuisine id. The
     * banner strip is shown only when the site setting banner_status is "1" and banners exist.
     */
    private fun updateViews() {
        if (searchResult != null) {
            var isCuisinesUpdated = false
            if (cuisines.size == 0) {
                cuisines.addAll(searchResult!!.cuisines!!)
                isCuisinesUpdated = true
            }
            if (searchResult!!.banner_lists != null && searchResult!!.banner_lists!!.size > 0) {
                banners.clear()
                banners.addAll(searchResult!!.banner_lists!!)
            }
            val favMap: HashMap<Int, String> =
                HashMap()
            for (i in 0 until searchResult!!.favoriteRestaurants.size) {
                favMap[searchResult!!.favoriteRestaurants[i]!!] = "$i"
            }
            restaurantAdapter!!.updateFavList(favMap)
            bannerViewPagerAdapter?.notifyDataSetChanged()
            restaurants.clear()
            restaurants.addAll(searchResult!!.restaurants!!)
            filteredRestaurants.clear()
            filteredRestaurants.addAll(restaurants)
            if (isFiltered) {
                filterByCuisine(cuisine_id.toString())
            } else {
                restaurantAdapter?.notifyDataSetChanged()
            }
            if (isCuisinesUpdated) {
                homeCuisineAdapter!!.notifyDataSetChanged()
            }
            if (getMyPreferences().siteSettings != null && getMyPreferences().siteSettings!!.banner_status.toNonNullString()
                    .equals("1", true) && banners.size > 0
            ) {
                viewDataBinding!!.llBanners.visibility = View.VISIBLE
            } else {
                viewDataBinding!!.llBanners.visibility = View.GONE
            }
            // Marks the data as loaded for ivLocationBackClick before the loader is hidden and the
            // data layout shown.
            homeApiStatus = 1
            if (activity != null) {
                requireActivity().runOnUiThread {
                    viewDataBinding!!.swipeRefreshLayout.isRefreshing = false
                    viewDataBinding!!.llLoading.visibility = View.GONE
                    viewDataBinding!!.llData.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * "All" copies the full list. Otherwise a restaurant is kept when one id in its bracketed
     * cuisine list equals the given one, so an id of "1" does not match "12" or "21".
     */
    private fun filterByCuisine(cuisine: String) {
        filteredRestaurants.clear()
        if (cuisine == "All") {
            filteredRestaurants.addAll(restaurants)
        } else {
            for (restaurant in restaurants) {
                // "[3, 12]" becomes "3, 12", then "3" and " 12"; trimming makes " 12" match "12".
                // restaurant_cuisine must be non-null for every restaurant.
                if (restaurant.restaurant_cuisine!!.replace("[", "").replace("]", "").split(",").any { it.trim() == cuisine })
                    filteredRestaurants.add(restaurant)
            }
        }
        restaurantAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps a restaurant when any id in its cuisine list equals any selected cuisine's id:
     * selected {4, 9} keeps "[2,9]" and drops "[2,5]". Restaurants with an empty cuisine string
     * are skipped, and each piece between commas must parse as an integer.
     */
    private fun filterBySelectedCuisine(selectedCuisines: ArrayList<Cuisine>) {
        filteredRestaurants.clear()
        if (selectedCuisines.size == 0) {
            filteredRestaurants.addAll(restaurants)
        } else {
            for (restaurant in restaurants) {
                if (restaurant.restaurant_cuisine.toNonNullString() != "") {
                    val cuisine_id =
                        restaurant.restaurant_cuisine.toString().replace(Regex("\\["), "")
                            .replace(Regex("]"), "").split(",")
                    // Every id is compared with every selected cuisine and the flag is never
                    // reset, so one match is enough.
                    val array: IntArray = cuisine_id.map { it.toInt() }.toIntArray()
                    var isSelected = false
                    for (id in array) {
                        for (selectedCuisine in selectedCuisines) {
                            if (id.toString().equals(selectedCuisine.id.toString(), true)) {
                                isSelected = true
                            }
                        }
                    }
                    if (isSelected) {
                        filteredRestaurants.add(restaurant)
                    }
                }
            }
        }
        restaurantAdapter!!.notifyDataSetChanged()
    }

    override fun userNameClick() {
        try {
            findNavController().navigate(HomeDirections.actionHomeToEditprofile())
        } catch (e: Exception) {
        }
    }


    /**
     * Opens the sort screen with the current sort id; its choice returns through the
     * "sort_restaurant" result.
     */
    override fun ivFilterClick() {
        try {
            findNavController().navigate(HomeDirections.actionHomeToSort(currentSort))
        } catch (e: Exception) {
        }
    }

    /**
     * When permission is missing, checkLocationServicePermission starts the request instead, and
     * onRequestPermissionsResult continues from there.
     */
    override fun ivCurrentLocationClick() {
        if (checkLocationServicePermission()) {
            startLocationService()
        }
    }

    /**
     * Switches to postcode entry: the list, filters, loader and cuisines are hidden and the
     * postcode animation is shown.
     */
    override fun llLocationClick() {
        viewDataBinding!!.llFilter.visibility = View.GONE
        viewDataBinding!!.llLocation.visibility = View.GONE
        viewDataBinding!!.llLoading.visibility = View.GONE
        viewDataBinding!!.llPostcode.visibility = View.VISIBLE
        viewDataBinding!!.rlCuisines.visibility = View.GONE
        viewDataBinding!!.animationPostcode.visibility = View.VISIBLE
        viewDataBinding!!.swipeRefreshLayout.visibility = View.GONE
        viewDataBinding!!.llData.visibility = View.GONE
    }

    /**
     * Restores the list screen. homeApiStatus 0 brings the loader back and 2 shows the error
     * layout; with 1 the data layout stays visible.
     */
    override fun ivLocationBackClick() {
        viewDataBinding!!.llFilter.visibility = View.VISIBLE
        viewDataBinding!!.llLocation.visibility = View.VISIBLE
        viewDataBinding!!.llPostcode.visibility = View.GONE
        viewDataBinding!!.animationPostcode.visibility = View.GONE
        viewDataBinding!!.rlCuisines.visibility = View.VISIBLE
        viewDataBinding!!.swipeRefreshLayout.visibility = View.VISIBLE
        viewDataBinding!!.llData.visibility = View.VISIBLE
        if (homeApiStatus == 0) {
            viewDataBinding!!.llLoading.visibility = View.VISIBLE
        } else if (homeApiStatus == 2) {
            showErrorLayout()
        }
        activity?.hideKeyboard(viewDataBinding!!.etPostcode)
    }

    /**
     * Same error screen as the home observer's failure branch, but it leaves the refresh spinner
     * alone.
     */
    private fun showErrorLayout() {
        viewDataBinding!!.llLoading.visibility = View.VISIBLE
        viewDataBinding!!.animationView.setAnimation(R.raw.no_records)
        viewDataBinding!!.animationView.playAnimation()
        viewDataBinding!!.tvMessage.text =
            "There doesn't seem to be any restaurants available in your area."
        viewDataBinding!!.llData.visibility = View.GONE
    }

    /**
     * A non-empty postcode must be at least three characters before it is sent; shorter input only
     * shows a toast.
     */
    override fun ivSearchPostcodeClick() {
        if (viewDataBinding!!.etPostcode.text.toString().toNonNullString() == "") {
            "Please enter postcode".showToast(requireActivity())
        } else if (viewDataBinding!!.etPostcode.text.toString().toNonNullString() != "") {
            if (viewDataBinding!!.etPostcode.text.toString().length < 3) {
                "Please valid postcode".showToast(requireActivity())
            } else searchPostcode(viewDataBinding!!.etPostcode.text.toString())
        } else searchPostcode(viewDataBinding!!.etPostcode.text.toString())
    }

    override fun ivCloseSearchMenu() {
        // setText(null) fires the search watcher, which restores the full restaurant list.
        viewDataBinding!!.etSearch.setText(null)
        viewDataBinding!!.ivCloseMenu.visibility = View.GONE
        viewDataBinding!!.ivSearchMenu.visibility = View.VISIBLE
    }

    override fun ivCloseSearchPostcode() {
        viewDataBinding!!.etPostcode.setText(null)
        viewDataBinding!!.ivClosePostcode.visibility = View.GONE
    }

    override fun llDineInClick() {
    }


    /**
     * Returns true only when fine location is already granted. Otherwise it shows a rationale
     * dialog whose ALLOW button requests the permission, or requests it directly, and returns
     * false. The fragment's own requestPermissions routes the answer to onRequestPermissionsResult
     * here.
     */
    private fun checkLocationServicePermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                android.app.AlertDialog.Builder(requireActivity())
                    .setTitle("Location permission required")
                    .setMessage(
                        "To access your current postcode we require your location permission, " +
                                "Please allow to continue."
                    )
                    .setPositiveButton("ALLOW") { dialogInterface, i ->
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_CODE_LOCATION
                        )
                    }
                    .setNegativeButton("DENY") { dialogInterface, i -> dialogInterface.dismiss() }
                    .create()
                    .show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_CODE_LOCATION
                )
            }
            return false
        }
        return true
    }

    /**
     * Shows the progress dialog, then waits for one location. No fix just dismisses the dialog. A
     * fix is turned into an Address, and a postal code of three or more characters is typed into
     * the postcode field and looked up, the same minimum as manual entry.
     */
    private fun startLocationService() {
        val myLocation = MyLocation()
        progressDialog.show()
        myLocation.getLocation(requireActivity(), object : MyLocation.LocationResult() {
            override fun gotLocation(location: Location?) {
                if (location == null) {
                    activity?.runOnUiThread { progressDialog.dismiss() }
                    return
                }
                val addresses: Address? = getAddressByLocation(
                    activity,
                    location!!.latitude,
                    location.longitude
                )
                // The callback can arrive after the fragment is detached, so all UI work runs only
                // while an activity is present, on its main thread.
                if (activity != null) {
                    activity!!.runOnUiThread {
                        progressDialog.dismiss()
                        if (addresses != null) {
                            val zipcode = addresses.postalCode
                            if (zipcode.toNonNullString() != "" && zipcode.length >= 3) {
                                viewDataBinding!!.etPostcode.setText(zipcode)
                                searchPostcode(zipcode)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the location request code is handled.
        when (requestCode) {
            PERMISSION_CODE_LOCATION -> {
                try {
                    // An empty result array counts as a denial. When the system would no longer
                    // show a rationale after a denial, the dialog sends the user to this app's
                    // settings page, since asking again would not show the system prompt.
                    if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            "Permission denied.".showToast(requireActivity())
                        } else {
                            android.app.AlertDialog.Builder(requireActivity())
                                .setTitle("Location permission required")
                                .setMessage("To access your current postcode we require your location permission, Please allow to continue.")
                                .setPositiveButton("ALLOW",
                                    DialogInterface.OnClickListener { dialogInterface, i ->
                                        val intent = Intent()
                                        intent.action =
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        val uri = Uri.fromParts(
                                            "package",
                                            requireActivity().packageName,
                                            null
                                        )
                                        intent.data = uri
                                        startActivity(intent)
                                    })
                                .setNegativeButton("DENY") { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                }
                                .create()
                                .show()
                        }
                    } else {
                        // The permission is checked again before the location lookup starts.
                        if (ActivityCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            startLocationService()
                        } else {
                            "Permission denied.".showToast(requireActivity())
                        }
                    }
                    return
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart badge is refreshed after returning from other screens.
        notifyCartCount(context)
    }

    override fun getBindingVariable(): Int {
        return 19
    }
}
