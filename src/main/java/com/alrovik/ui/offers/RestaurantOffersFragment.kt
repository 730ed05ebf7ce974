/*
 * Shows the opened restaurant's offers that apply today as a grid of title and subtitle cards.
 * When the view is created, the fragment takes the restaurant from RestaurantDetail, flattens its
 * menus into one list, and then builds the grid and fills it. setUpOffers rebuilds the shared
 * offers list from several sources: the restaurant's reward option, the stored referral settings,
 * weekday offers that match today's English day name, and date-ranged offers whose range covers
 * today. It then tells the adapter to redraw. Product offers name their items through
 * findMenuItemById, so the menu list must be filled before any offers are built.
 */
package com.alrovik.ui.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.adapter.OffersAdapter
import com.alrovik.data.model.Menu
import com.alrovik.data.model.OfferSimplify
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.User
import com.alrovik.ui.base.Application
import com.alrovik.ui.restaurant_details.RestaurantDetail
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatDate
import com.alrovik.ui.utils.getCurrencySymbol
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class RestaurantOffersFragment: Hilt_RestaurantOffersFragment() {
    private var loggedInUser: User? = null
    private var rvOffers: RecyclerView? = null
    private var adapter: OffersAdapter?=null
    private var restaurant: Restaurant?=null
    /**
     * Holds every menu item of the opened restaurant in one list. onViewCreated refills it and
     * findMenuItemById searches it.
     */
    private val restaurant_menu: ArrayList<Menu> = ArrayList()
    /**
     * initViews hands this same list instance to the adapter, so setUpOffers changes it in place
     * and then calls notifyDataSetChanged instead of passing a new list.
     */
    private val offers:ArrayList<OfferSimplify> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_restaurant_offers, container, false)
    }

    //region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpOffers dereferences restaurant with !!, so a null restaurant here ends offer
        // building in its outer catch, where the exception is only printed.
        loggedInUser = Application.myPreferences!!.loggedInUser

        restaurant = RestaurantDetail.openedRestaurant
        // Product offers name their dishes through this flat list of the restaurant's menu.
        restaurant_menu.clear()
        // A null restaurant or null restaurant_menus gives an empty loop, and continue skips any
        // entry whose menu is null.
        for (menuDetail in restaurant?.restaurant_menus ?: arrayListOf()) restaurant_menu.addAll(menuDetail.menu ?: continue)
        // This runs after the menu list is filled because initViews calls setUpOffers, and its
        // product offers look names up in restaurant_menu.
        initViews()
    }
    //endregion
    private fun initViews() {
        try {
            rvOffers=requireView().findViewById(R.id.rvOffers)
            adapter = OffersAdapter(requireActivity(), offers,true)
            val mLayoutManager = GridLayoutManager(activity,2)
            rvOffers!!.layoutManager=mLayoutManager
            rvOffers!!.adapter=adapter
            // every third item takes the whole row
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions 2, 5, 8 and so on get both spans: for position 2, (2+1)%3 is 0, so
                    // it takes 2 spans. Positions 0 and 1 share the first row, so the grid
                    // alternates a row of two cards with one full-width card.
                    return if ((position + 1) % 3 == 0) 2 else 1
                }
            }
            // This must come after the adapter is created just above, because setUpOffers calls
            // notifyDataSetChanged through adapter!!.
            setUpOffers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @SuppressLint("SimpleDateFormat")
    fun setUpOffers()
    {
        try {
            // Clearing first lets the method run again without duplicating entries.
            offers.clear()
            // The weekday name is formatted in English, and day entries are matched against it
            // case-insensitively, so "monday" and "Monday" both match.
            val sdfDayName = SimpleDateFormat("EEEE", Locale.ENGLISH)
            // This formatter uses the device's default locale and also parses every offer_from and
            // offer_to string below.
            val sdf = SimpleDateFormat("yyyy-MM-dd")

            val day = sdfDayName.format(Date())
            var currentDate: Date? = null

            try {
                // Formatting today and parsing it back drops the time of day, which leaves
                // midnight of today. That makes both ends of a range inclusive: on the last valid
                // day, currentDate equals offer_to's midnight, so after() is false and the offer
                // still shows.
                currentDate = sdf.parse(sdf.format(Date()))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (restaurant!!.reward_option.equals("yes",true)) {
                offers.add(OfferSimplify("Earn loyalty points", "Earn loyalty points on your order"))
            }
            // The referral entry depends on the stored referral settings, not on the restaurant.
            // invite_amount is inserted through %s, so a null amount prints as the text null.
            if (Application.myPreferences!!.referral != null) {
                if (Application.myPreferences!!.referral?.referral_option.equals("yes",true)) {
                    offers.add(
                        OfferSimplify("Recommend a friend",
                        String.format("Receive %s reward points when you recommend a friend and they place an order with us",
                        Application.myPreferences!!.referral?.invite_amount))
                    )
                }
            }
            // A reward_option of no stops here, leaving at most the referral entry. Any other
            // value, including null, goes on to the day and date offers.
            if (restaurant!!.reward_option.equals("no",true)) {
                adapter!!.notifyDataSetChanged()
                return
            }

            // Weekday offers apply when their day equals today's English name, ignoring case.
            // Entries whose status is false are the ones listed.
            if (restaurant!!.day_offers != null) {
                for (`do` in restaurant!!.day_offers!!) {
                    if (day.equals(`do`.day,true)) {
                        if (!`do`.status) {
                            val offerTitle =
                                StringBuilder()
                            val offerSubTitle = StringBuilder()
                            offerTitle.append("Earn ")
                            // A day_offer_type of "1" gives a percentage title, and any other
                            // value gives a flat amount. With offer_amount 10 this yields "Earn
                            // 10% OFF on your next purchase" or "Earn Flat ", then the currency
                            // symbol, then "10 OFF on your next purchase".
                            if (`do`.day_offer_type.equals("1",true)) offerTitle
                                .append(`do`.offer_amount).append("%") else offerTitle.append(
                                "Flat "
                            ).append(Application.myPreferences!!.getCurrencySymbol())
                                .append(`do`.offer_amount)
                            offerTitle.append(" OFF on your next purchase")
                            offerSubTitle.append("Offer applicable on minimum purchase of ")
                                .append(Application.myPreferences!!.getCurrencySymbol())
                                .append(`do`.purchase_price.format())
                            // Each true order-type flag appends its own clause, always in the
                            // order delivery, pickup, dine-in. With all three set, the subtitle
                            // ends "and delivery orders and pickup orders and dine-in orders".
                            if (`do`.delivery_type) offerSubTitle.append(" and delivery orders")
                            if (`do`.pickup_type) offerSubTitle.append(" and pickup orders")
                            if (`do`.dinein_type) offerSubTitle.append(" and dine-in orders")
                            offers.add(
                                OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                            )
                        }
                    }
                }
            }
            // For weekday product offers, both the free item and the required item are looked up
            // by id. The minimum is a quantity of the required item, not a price.
            if (restaurant!!.day_product_offers != null) {
                for (dor in restaurant!!.day_product_offers!!) {
                    if (day.equals(dor.day_product,true)) {
                        if (!dor.status) {
                            val offerTitle =
                                StringBuilder()
                            val offerSubTitle = StringBuilder()
                            offerTitle.append("Get ").append(dor.offer_qty).append(" FREE ")
                            val m = findMenuItemById(dor.offer_id)
                            offerTitle.append(m?.menu_name)
                            offerSubTitle.append("Offer applicable on minimum purchase of ")
                                .append(dor.product_qty).append(" ")
                            val me = findMenuItemById(dor.menu_id)
                            offerSubTitle.append(me?.menu_name)
                            if (dor.delivery_type) offerSubTitle.append(" and delivery orders")
                            if (dor.pickup_type) offerSubTitle.append(" and pickup orders")
                            if (dor.dinein_type) offerSubTitle.append(" and dine-in orders")
                            offers.add(
                                OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                            )
                        }
                    }
                }
            }
            // Weekday price offers give free items like the product offers above, but their
            // minimum is a purchase price shown with the currency symbol.
            if (restaurant!!.day_price_offers != null) {
                for (dpr in restaurant!!.day_price_offers!!) {
                    if (day.equals(dpr.day,true)) {
                        if (!dpr.status) {
                            val offerTitle =
                                StringBuilder()
                            val offerSubTitle = StringBuilder()
                            offerTitle.append("Get ").append(dpr.offer_qty).append(" FREE ")
                            val m = findMenuItemById(dpr.offer_id)
                            offerTitle.append(m?.menu_name)
                            offerSubTitle.append("Offer applicable on minimum purchase of ")
                                .append(Application.myPreferences!!.getCurrencySymbol())
                                .append(dpr.purchase_price.format())
                            if (dpr.delivery_type) offerSubTitle.append(" and delivery orders")
                            if (dpr.pickup_type) offerSubTitle.append(" and pickup orders")
                            if (dpr.dinein_type) offerSubTitle.append(" and dine-in orders")
                            offers.add(
                                OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                            )
                        }
                    }
                }
            }
            // Date-ranged offers skip any entry whose range from offer_from to offer_to does not
            // include today.
            if (restaurant!!.offers != null) {
                for (o in restaurant!!.offers!!) {
                    // A ParseException on either date is only printed, so the range checks are
                    // skipped and the entry is still listed.
                    try {
                        val offerDateFrom = sdf.parse(o.offer_from)
                        val offerDateTo = sdf.parse(o.offer_to)

                        if (currentDate!!.after(offerDateTo)) {
                            continue
                        }
                        if (currentDate.before(offerDateFrom)) {
                            continue
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val offerTitle = StringBuilder()
                    val offerSubTitle = StringBuilder()

                    //first user offer
                    if (o.first_user.equals("y",true)) {
                        // This entry appears only when the offer is flagged y and the stored
                        // logged-in user's first_user is yes. With no logged-in user, nothing is
                        // added.
                        if (Application.myPreferences!!.loggedInUser != null) {
                            if (Application.myPreferences!!.loggedInUser?.first_user != null) {
                                if (Application.myPreferences!!.loggedInUser?.first_user.equals("yes",true)) {
                                    // DecimalFormat("#.##") keeps at most two decimals and drops
                                    // trailing zeros: 10.0 prints 10, 12.5 prints 12.5, and 7.456
                                    // prints 7.46.
                                    offerTitle.append("Get ").append(
                                        DecimalFormat("#.##").format(o.free_percentage)
                                    ).append("%").append(" OFF ")
                                        .append(" on your next purchase")
                                    offerSubTitle.append("Offer applicable on minimum purchase of ")
                                        .append(Application.myPreferences!!.getCurrencySymbol())
                                        .append(o.free_price.format())
                                    if (o.delivery_type) offerSubTitle.append(" and delivery orders")
                                    if (o.pickup_type) offerSubTitle.append(" and pickup orders")
                                    if (o.dinein_type) offerSubTitle.append(" and dine-in orders")
                                    offerSubTitle.append(" and for first user only")
                                    // The end date goes to formatDate with the pattern dd-MM-yyyy
                                    // for display.
                                    offerSubTitle.append(" and Valid till ")
                                        .append(formatDate(o.offer_to, "dd-MM-yyyy"))
                                    offers.add(
                                        OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                                    )
                                }
                            }
                        }
                    }

                    // Title and subtitle builders are shared with the first-user branch above and are
                    // emptied before reuse.
                    if (o.normal.equals("y",true)) {
                        offerTitle.setLength(0)
                        offerSubTitle.setLength(0)
                        // One offer can add two entries, the first-user one above and this normal
                        // one. Each has its own percentage and minimum price.
                        offerTitle.append("Get ")
                            .append(DecimalFormat("#.##").format(o.normal_percentage))
                            .append("%")
                            .append(" OFF ")
                            .append(" on your next purchase")
                        offerSubTitle.append("Offer applicable on minimum purchase of ")
                            .append(Application.myPreferences!!.getCurrencySymbol())
                            .append(o.normal_price.format())
                        if (o.delivery_type) offerSubTitle.append(" and delivery orders")
                        if (o.pickup_type) offerSubTitle.append(" and pickup orders")
                        if (o.dinein_type) offerSubTitle.append(" and dine-in orders")
                        offerSubTitle.append(" and Valid till ")
                            .append(formatDate(o.offer_to, "dd-MM-yyyy"))
                        offers.add(OfferSimplify(offerTitle.toString(), offerSubTitle.toString()))
                    }
                }
            }
            // Date-ranged product offers use the same range check as above, but here the entries
            // whose status is true are the ones listed, unlike in the weekday lists.
            if (restaurant!!.product_offers != null) {
                for (po in restaurant!!.product_offers!!) {
                    try {
                        val offerDateFrom = sdf.parse(po.offer_from)
                        val offerDateTo = sdf.parse(po.offer_to)

                        if (currentDate!!.after(offerDateTo)) {
                            continue
                        }
                        if (currentDate.before(offerDateFrom)) {
                            continue
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // The free item and the required item are looked up by id, and the minimum is
                    // a quantity of the required item.
                    if (po.status) {
                        val offerTitle =
                            StringBuilder()
                        val offerSubTitle = StringBuilder()
                        offerTitle.append("Get ").append(po.offer_qty).append(" FREE ")
                        val mm = findMenuItemById(po.offer_id)
                        offerTitle.append(mm?.menu_name)
                        offerSubTitle.append("Offer applicable on minimum purchase of ")
                            .append(po.product_qty).append(" ")
                        val meu = findMenuItemById(po.menu_id)
                        offerSubTitle.append(meu?.menu_name)
                        if (po.delivery_type) offerSubTitle.append(" and delivery orders")
                        if (po.pickup_type) offerSubTitle.append(" and pickup orders")
                        if (po.dinein_type) offerSubTitle.append(" and dine-in orders")
                        offers.add(
                            OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                        )
                    }
                }
            }
            // Date-ranged price offers list entries whose status is true. Their minimum is a
            // purchase price shown with the currency symbol.
            if (restaurant!!.price_offers != null) {
                for (pp in restaurant!!.price_offers!!) {
                    try {
                        val offerDateFrom = sdf.parse(pp.offer_from)
                        val offerDateTo = sdf.parse(pp.offer_to)

                        if (currentDate!!.after(offerDateTo)) {
                            continue
                        }
                        if (currentDate.before(offerDateFrom)) {
                            continue
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    if (pp.status) {
                        val offerTitle =
                            StringBuilder()
                        val offerSubTitle = StringBuilder()
                        offerTitle.append("Get ").append(pp.offer_qty).append(" FREE ")
                        val m = findMenuItemById(pp.offer_id)
                        offerTitle.append(m?.menu_name)
                        offerSubTitle.append("Offer applicable on minimum purchase of ")
                            .append(Application.myPreferences!!.getCurrencySymbol())
                            .append(pp.purchase_price.format())
                        if (pp.delivery_type) offerSubTitle.append(" and delivery orders")
                        if (pp.pickup_type) offerSubTitle.append(" and pickup orders")
                        if (pp.dinein_type) offerSubTitle.append(" and dine-in orders")
                        offers.add(
                            OfferSimplify(offerTitle.toString(), offerSubTitle.toString())
                        )
                    }
                }
            }
            // The grid is redrawn once, after all sources are processed. If an exception escapes
            // earlier, it is printed and this call is not reached.
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first menu item equal to a probe Menu that carries only the given id. It returns
     * null when the id is -1, when the list is empty, or when nothing matches. The match depends
     * on how Menu defines equals, because indexOf uses it for a linear search of restaurant_menu.
     * Any exception is printed and null is returned.
     */
    fun findMenuItemById(menu_id: Int): Menu? {
        var m: Menu? = null
        try {
            if (menu_id != -1) {
                val `menu` = Menu()
                `menu`.id = menu_id
                // Logs the size of the menu list at error level on every lookup.
                Log.e("menu_size find menu", restaurant_menu.size.toString() + "")
                if (restaurant_menu != null && restaurant_menu.size > 0) {
                    val index = restaurant_menu.indexOf(`menu`)
                    if (index != -1) {
                        m = restaurant_menu[index]
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return m
    }
}
