/*
 * Shows one restaurant as four tabs (menu, information, reviews, offers) in a view pager. The
 * restaurant comes either as JSON in the fragment arguments or, when none is passed, from a
 * details request made through the view model. setupUI reads the arguments, may clear a dine-in
 * cart, wires the header buttons, and then either builds the tabs at once or starts the request.
 * The observers registered in setupObserver build the tabs when data arrives and merge offers,
 * reviews, menus and time slots into the shared openedRestaurant. The header views and the
 * restaurant sit in companion-object fields, so they are static and readable from other classes.
 */
package com.alrovik.ui.restaurant_details

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.ViewpagerAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentRestaurantDetailsBinding
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.offers.RestaurantOffersFragment
import com.alrovik.ui.restaurant_info.RestaurantInfoFragment
import com.alrovik.ui.restaurant_menu.RestaurantMenu
import com.alrovik.ui.review.RestaurantReviewsFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.getTodayDate
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.utils.ViewPagerTouchFixed

import com.alrovik.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements RestaurantDetailsNavigator so the view model can call back into this fragment, for
 * example through nameClick.
 */
@AndroidEntryPoint(BaseFragment::class)
class RestaurantDetail : Hilt_RestaurantDetail<FragmentRestaurantDetailsBinding, RestaurantDetailsViewModel>(),
    RestaurantDetailsNavigator {

    /**
     * Scoped to this fragment by viewModels(); getViewModel hands this same instance to the base
     * class.
     */
    private val restaurantViewModel: RestaurantDetailsViewModel by viewModels()

    /**
     * These fields are static, so they outlive one fragment instance; setupUI reassigns them each
     * time the screen is set up.
     */
    companion object {
        // Set from the "restaurant" argument or from the details response; the offer, review, menu
        // and time-slot observers add to its lists in place rather than replacing them.
        var openedRestaurant: Restaurant? = null
            // When true, setupUI also reads the QR code, table number and guest count, and
            // checkAndEmptyCart may clear the dine-in cart.
            var isDineIn = false
        var tvScreenTitle: TextView? = null
        var tvUserNameDetails: TextView? = null
        var ivSearch: ImageView? = null
        var ivTiffin: ImageView? = null
        var ivShare: ImageView? = null
        var tabLayout: TabLayout? = null
        var viewPager: ViewPagerTouchFixed? = null
        // Read from "res_name" in the arguments, so it is available for the loading text and the
        // share message before any details arrive.
        var restaurantName:String? =null
    }

    private var viewpagerAdapter: ViewpagerAdapter? = null
    /**
     * tableNumber, qrCode and guest_count are only filled on the dine-in path; otherwise they stay
     * null, null and 0.
     */
    var tableNumber: String? = null
    var qrCode: String? = null
    /**
     * Comes from "resId" with default 0; it is sent as a string to every fetch and compared with
     * the dine-in cart's restaurant id.
     */
    private var res_id = 0
    var guest_count = 0
    private var loggedInUser: User? = null
    private var reviewFragment: Fragment? = null
    private var shareMessage: String? = null

    override fun getViewModel(): RestaurantDetailsViewModel {
        // Registers this fragment as the navigator on every call, before returning the view model.
        restaurantViewModel.setNavigator(this)
        return restaurantViewModel
    }

    override fun getBindingVariable(): Int {

        return 37
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_restaurant_details
    }

    /**
     * tabTitles and tabIcons are read by position in setTabIcons, so their order must match the
     * addFragment order in initTabs, and both need at least as many entries as there are tabs.
     */
    var tabTitles = arrayOf<String>("Menu", "Information", "Reviews", "Offers")
    var tabIcons = intArrayOf(
        R.drawable.tab_icon_menu,
        R.drawable.tab_icon_info,
        R.drawable.tab_icon_reviews,
        R.drawable.tab_icon_offers
    )

    /**
     * Order matters: the user and header views are cached first, and the arguments are parsed
     * before checkAndEmptyCart, which depends on isDineIn and res_id.
     */
    override fun setupUI() {

        loggedInUser = myPreferences.loggedInUser
        tvScreenTitle = viewDataBinding!!.included.tvScreenTitle

        tvUserNameDetails = viewDataBinding!!.included.tvUserName
        ivTiffin = viewDataBinding!!.included.ivTiffin
        ivSearch = viewDataBinding!!.included.ivSearch
        ivShare = viewDataBinding!!.included.ivShare

        tabLayout = viewDataBinding!!.tabLayout
        viewPager = viewDataBinding!!.vpRestaurant

        if (arguments != null) {
            // Gson returns null for a missing "restaurant" string, which sends setup down the
            // fetchRestaurantDetails path below.
            openedRestaurant = Gson().fromJson(
                requireArguments().getString("restaurant"),
                Restaurant::class.java
            )
            isDineIn = requireArguments().getBoolean("is_dinein", false)
            res_id = requireArguments().getInt("resId", 0)
            restaurantName =requireArguments().getString("res_name")
            if (isDineIn) {
                qrCode = requireArguments().getString("qr_code")
                tableNumber = requireArguments().getString("table_number")
                // Falls back to 1 guest when a dine-in open does not pass "guests".
                guest_count = requireArguments().getInt("guests", 1)
            }
        }

        viewDataBinding!!.included.tvScreenTitle.setTypeface(
            ResourcesCompat.getFont(requireActivity(),
                R.font.avenir_heavy
            )
        )
        checkAndEmptyCart()
        updateUserName()
        setListeners()
        // On this path the tabs are built straight from the argument data; offers and reviews are
        // only requested from the success branches of the observers.
        if (openedRestaurant != null) {
            initTabs()
        } else {
            fetchRestaurantDetails()
        }
    }

    /**
     * Sends an empty user id when nobody is logged in; the saved postcode and its latitude and
     * longitude must be non-null, or the !! operators throw NullPointerException.
     */
    private fun fetchRestaurantDetails() {
        restaurantViewModel.executeGetRestaurantDetails(
            res_id.toString(),
            loggedInUser?.id?.toString() ?: "",
            myPreferences.currentPostcode!!.latitude!!,
            myPreferences.currentPostcode!!.longitude!!
        )
    }


    private fun setListeners() {
        viewDataBinding!!.included.tvUserName.setOnClickListener {
            nameClick()
        }

        viewDataBinding!!.included.llBackArrow.setOnClickListener {
           requireActivity().onBackPressed()
        }

        viewDataBinding!!.included.ivSearch.setOnClickListener {
            // Taps do nothing until a restaurant is available, because the search screen needs its
            // name.
            val restaurant = openedRestaurant ?: return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("name", restaurant.restaurant_name!!)
            MainActivity.navController.navigate(R.id.searchmenu, bundle)
        }

        viewDataBinding!!.included.ivShare.setOnClickListener {
            shareMessage = "Checkout $restaurantName restaurant on AlroVik.iOS - https://apps.apple.com/in/app/id0000000000\n" +
                    "                Android - https://play.google.com/store/apps/details?id=com.alrovik"
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // createChooser shows the app picker on every share instead of reusing a default app.
            startActivity(Intent.createChooser(sendIntent, "Share using"))
        }

    }

    /**
     * Can run more than once, from setupUI and from the observers' success branches. Each run sets
     * the greeting and its visibility and installs a fresh adapter with the same four pages.
     */
    private fun initTabs() {
        if (loggedInUser != null) {
            tvUserNameDetails!!.text = StringAppender("Hi, ", loggedInUser!!.first_name)
            tvUserNameDetails!!.visibility = View.VISIBLE
        } else {
            tvUserNameDetails!!.visibility = View.GONE
            tvUserNameDetails!!.text = StringAppender("Hi, User")
        }

        viewpagerAdapter = ViewpagerAdapter(childFragmentManager, 1)
        viewpagerAdapter!!.addFragment(RestaurantMenu(), "Menu")
        viewpagerAdapter!!.addFragment(RestaurantInfoFragment(), "Information")
        viewpagerAdapter!!.addFragment(RestaurantReviewsFragment(), "Reviews")
        viewpagerAdapter!!.addFragment(RestaurantOffersFragment(), "Offers")
        viewPager!!.adapter = viewpagerAdapter
        viewDataBinding!!.included.tvScreenTitle.text = openedRestaurant!!.restaurant_name

        // setupWithViewPager creates the tabs from the adapter just set, so setTabIcons must
        // follow it to find all four tabs.
        viewDataBinding!!.tabLayout.setupWithViewPager(viewPager)
        setTabIcons()

    }


    /**
     * Replaces each tab's default view with an inflated title-and-icon view. For example, tab 2
     * gets "Reviews" and tab_icon_reviews.
     */
    private fun setTabIcons() {
        val tabCount: Int = viewDataBinding!!.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabAt: TabLayout.Tab? = viewDataBinding!!.tabLayout.getTabAt(i)
            val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
            val view: View = inflater.inflate(R.layout.item_tab_with_icon, null)
            val tabTitle = view.findViewById(R.id.tvTabTitle) as TextView
            val tabIcon = view.findViewById(R.id.ivTabLogo) as ImageView
            tabTitle.text = tabTitles[i]
            tabIcon.setImageResource(tabIcons[i])
            tabAt!!.customView = view

            // The TabLayout's first child is the strip that holds the tab views. With weight 1 and
            // WRAP_CONTENT, each tab keeps its content width plus an equal share of any spare
            // width.
            val tabStrip: View = viewDataBinding!!.tabLayout.getChildAt(0)
            val tab = (tabStrip as LinearLayout).getChildAt(i) as LinearLayout
            val params = tab.layoutParams as LinearLayout.LayoutParams
            params.weight = 1F
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            tab.layoutParams = params
        }
    }

    /**
     * Does the database work on a separate thread so the UI thread does not wait for the DAO
     * calls.
     */
    private fun checkAndEmptyCart() {
        try {
            Thread {
                if(isDineIn){
                    // Empties the whole dine-in cart when it belongs to another restaurant. For
                    // example, with a cart for restaurant 12 and res_id 15 the cart is cleared;
                    // with res_id 12 it is kept. Carts are not touched for non-dine-in opens.
                    if (Application.appDatabase?.dineinCartItemDao()!!.getRestaurantId() != res_id) {
                        Application.appDatabase?.dineinCartItemDao()!!.nukeTable()
                    }
                }

            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the greeting text only; initTabs later writes the same view again and also sets its
     * visibility.
     */
    private fun updateUserName() {
        if (loggedInUser == null) {
            viewDataBinding!!.included.tvUserName.text = StringAppender("Hi, User")
        } else {
            viewDataBinding!!.included.tvUserName.text =
                StringAppender("Hi,", loggedInUser!!.first_name)
        }
    }

    /**
     * Each observer is wrapped in EventObserver and tied to this fragment's lifecycle. Every one
     * switches on LOADING, SUCCESS and ERROR.
     */
    override fun setupObserver() {
        restaurantViewModel.lvGetRestaurantDetails.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.llLoading.visibility = View.VISIBLE
                    viewDataBinding!!.tabLayout.visibility = View.GONE

                    // Uses the generic wording when the name converts to an empty string.
                    if(toNonNullString(restaurantName) != ""){
                        viewDataBinding!!.tvMessage.text = "Loading menu for $restaurantName"
                    }else{
                        viewDataBinding!!.tvMessage.text = "Loading menu for restaurant"
                    }
                }
                Status.SUCCESS -> {
                    requireActivity().runOnUiThread {
                        Log.e("restaurant details::", Gson().toJson(it.data))
                        // Replaces the shared restaurant before requesting offers and reviews, so
                        // those responses are appended into this new object; initTabs then builds
                        // the pages.
                        openedRestaurant = (it.data)
                        fetchAllOffers()
                        fetchReviews()
                        initTabs()
                        viewDataBinding!!.llLoading.visibility = View.GONE
                        viewDataBinding!!.tabLayout.visibility = View.VISIBLE
                    }
                }
                Status.ERROR -> {
                    showToast(it.message, requireActivity())
                    viewDataBinding!!.llLoading.visibility = View.GONE
                    viewDataBinding!!.tabLayout.visibility = View.VISIBLE
                }
            }
        })

        restaurantViewModel.lvGetAllOffer.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    try {
                        // Lists are appended in this order. If one is null, the exception stops
                        // the rest: for example, a null day_offers leaves multiple_price_offers
                        // merged and the later five lists untouched.
                        openedRestaurant!!.multiple_price_offers!!.addAll(it.data!!.multiple_price_offers!!)
                        openedRestaurant!!.day_offers!!.addAll(it.data!!.day_offers!!)
                        openedRestaurant!!.day_product_offers!!.addAll(it.data!!.day_product_offers!!)
                        openedRestaurant!!.day_price_offers!!.addAll(it.data!!.day_price_offers!!)
                        openedRestaurant!!.offers!!.addAll(it.data!!.offers!!)
                        openedRestaurant!!.product_offers!!.addAll(it.data!!.product_offers!!)
                        openedRestaurant!!.price_offers!!.addAll(it.data!!.price_offers!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                Status.ERROR -> {
                    showToast(it.message, requireActivity())
                }
            }
        })

        restaurantViewModel.lvGetReview.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    try {
                        // Appends rather than replaces, so a second successful response adds the
                        // same reviews again.
                        openedRestaurant!!.reviews!!.addAll(it.data!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Status.ERROR -> {
                }
            }
        })

        restaurantViewModel.lvRestaurantMenu.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                    // Shows the loading panel and hides the tabs while the menu loads, with the
                    // same message rules as the details load.
                    requireActivity().runOnUiThread {
                        viewDataBinding!!.llLoading.visibility = View.VISIBLE
                        viewDataBinding!!.tabLayout.visibility = View.GONE

                        if(toNonNullString(restaurantName) != ""){
                            viewDataBinding!!.tvMessage.text = "Loading menu for $restaurantName"
                        }else{
                            viewDataBinding!!.tvMessage.text = "Loading menu for restaurant"
                        }

                    }
                }
                Status.SUCCESS -> {
                        try {
                            // Appends the menus to the current restaurant and then follows the
                            // same steps as the details success: offers, reviews, tabs, and hiding
                            // the loader. A null restaurant or menu list skips all of them.
                            openedRestaurant!!.restaurant_menus!!.addAll(it.data!!)
                            fetchAllOffers()
                            fetchReviews()
                            initTabs()
                            viewDataBinding!!.llLoading.visibility = View.GONE
                            viewDataBinding!!.tabLayout.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                }
                Status.ERROR -> {
                    // On failure the tabs are shown again without rebuilding them, so they keep
                    // whatever pages were last built.
                    showToast(it.message, requireActivity())
                    viewDataBinding!!.llLoading.visibility = View.GONE

                    viewDataBinding!!.tabLayout.visibility = View.VISIBLE
                }
            }
        })

        restaurantViewModel.lvGetTimeSlots.observe(this, EventObserver {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    try {
                        // Overwrites both slot fields; a null response or restaurant leaves them
                        // unchanged.
                        openedRestaurant!!.delivery_time_slot = it.data!!.delivery
                        openedRestaurant!!.pickup_time_slot = it.data!!.pickup
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                Status.ERROR -> {
                }
            }
        })
    }

    private fun fetchMenu() {
        restaurantViewModel.executeGetRestaurantMenuDetails("1", res_id.toString(), "1")
    }

    private fun fetchReviews() {
        restaurantViewModel.executeGetReview(res_id.toString(), "1")
    }

    private fun fetchAllOffers() {
        restaurantViewModel.executeGetAllOffer(res_id.toString())
    }

    private fun fetchTimeSlots() {
        // Requests slots for this restaurant on today's date, using the string form of
        // getTodayDate.
        restaurantViewModel.executeTimeSlots(res_id.toString(), getTodayDate().toString())
    }

    /**
     * Runs when the header name is tapped and opens the profile editor through the generated
     * navigation action.
     */
    override fun nameClick() {
        findNavController().navigate(RestaurantDetailDirections.actionRestaurantDetailsToEditProfile())
    }
}
