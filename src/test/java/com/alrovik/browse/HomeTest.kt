/*
 * Home-screen tests built on BrowseTest helpers. Each test starts on home near the preset
 * postcode, then waits for a known restaurant row so the list has loaded. It then taps views and
 * compares the list of names or the badge text. The first test seeds a server order, an order
 * restaurant in preferences and two Room basket lines before launch, so home's snippets and badge
 * have data to show. The second maps names back to Application.searchResult to check each sort.
 * The third goes through the explore tab and back.
 */
package com.alrovik.browse

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.Restaurant
import com.alrovik.ui.base.Application
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : BrowseTest() {

    @Test
    fun homeShowsBannersFiltersByCuisineAndSnipsTheBasketAndLastOrder() {
        val user = signIn()
        placeOrder(user, 1, 1005, "Garlic Bread", 3.95)
        // Id 2 matches res_id 2 of the basket lines below, so the basket snippet is labelled
        // "Spice Route".
        Application.myPreferences!!.saveOrderRestaurant(Restaurant().apply { id = 2; restaurant_name = "Spice Route" })
        // Quantities 2 and 1 make 3 items, which both the snippet's "3 Items" and the badge's "3"
        // expect.
        basket { dao ->
            dao.insertAll(CartItem(id = 20001, menu_id = 2001, res_id = 2, menu_name = "Onion Bhaji", menu_size = "", menu_price = 4.5f, quantity = 2, total = 9f))
            dao.insertAll(CartItem(id = 20007, menu_id = 2006, res_id = 2, menu_name = "Garlic Naan", menu_size = "", menu_price = 2.95f, quantity = 1, total = 2.95f))
        }
        home()
        // Waiting for Bella Napoli ensures the list has loaded before the unfiltered names are
        // kept as the baseline for the rbAll check.
        val all = row(R.id.rvRestaurant, "Bella Napoli").let { names() }
        assertEquals(View.VISIBLE, find<View>(R.id.llBanners).visibility)
        assertTrue((find<ViewPager>(R.id.vpBanners).adapter?.count ?: 0) > 0)

        // The Chinese filter leaves only Dragon Garden. rbAll must restore the full list in the
        // same order.
        tap(row(R.id.rvCuisine, "Chinese").findViewById<View>(R.id.cbCuisine))
        assertEquals(listOf("Dragon Garden"), names())
        tap(R.id.rbAll)
        assertEquals(all, names())

        val snippets = row(R.id.rvSnippetItems, "Spice Route").let { rows(find(R.id.rvSnippetItems)).map { texts(it) } }
        assertTrue(snippets.toString(), snippets[0].containsAll(listOf("Spice Route", "3 Items")))
        row(R.id.rvSnippetItems, "Bella Napoli")
        // The fifth child of the bar's first child is the item whose badge shows the basket count.
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottmNavigationView).getChildAt(0) as ViewGroup
        val badge = (bar.getChildAt(4) as ViewGroup).findViewById<TextView>(R.id.tvNotification_Badge)
        await("basket count") { badge.visibility == View.VISIBLE }
        assertEquals("3", badge.text.toString())

        tap(find<ViewPager>(R.id.vpBanners).getChildAt(0).findViewById<View>(R.id.cvBanner))
        awaitDestination(R.id.restaurant_details)
        await("banner's restaurant") { text(R.id.tvScreenTitle) == "Bella Napoli" }
    }

    @Test
    fun eachSortOfTheSheetOrdersTheListAndResetGoesBackToNearestFirst() {
        home()
        row(R.id.rvRestaurant, "Bella Napoli")
        // Names are mapped back to the loaded Restaurant objects, so each sort can be checked on
        // the field it orders by.
        val byName = Application.searchResult!!.restaurants!!.associateBy { it.restaurant_name }
        fun sortBy(option: Int): List<Restaurant> {
            tap(R.id.ivFilter)
            awaitDestination(R.id.sort_restaurant)
            tap(option)
            tap(R.id.btnConfirm)
            awaitDestination(R.id.homepage)
            return names().map { byName.getValue(it) }
        }
        sortBy(R.id.llMostPopular).map { it.total_reviews }.let { assertEquals(it.sortedDescending(), it) }
        sortBy(R.id.llRating).map { it.average_rating }.let { assertEquals(it.sortedDescending(), it) }
        // Picking llOrderValue twice gives ascending and then descending order, so the second pick
        // reverses the first.
        sortBy(R.id.llOrderValue).map { it.minimum_order }.let { assertEquals(it.sorted(), it) }
        sortBy(R.id.llOrderValue).map { it.minimum_order }.let { assertEquals(it.sortedDescending(), it) }
        sortBy(R.id.llDistance).map { it.distance }.let { assertEquals(it.sorted(), it) }
        // This guards the order-value checks: if every minimum order were equal, any order would
        // pass both of them.
        assertTrue(byName.values.map { it.minimum_order }.toSet().size > 1)

        // Sorting by popularity first gives reset a non-distance order to undo, ending nearest
        // first.
        sortBy(R.id.llMostPopular)
        tap(R.id.ivFilter)
        awaitDestination(R.id.sort_restaurant)
        tap(R.id.btnReset)
        awaitDestination(R.id.homepage)
        names().map { byName.getValue(it).distance }.let { assertEquals(it.sorted(), it) }
    }

    @Test
    fun exploreListsCuisinesAndNearbyRestaurantsOnAMapAndACuisineOpensItsRestaurants() {
        home()
        row(R.id.rvRestaurant, "Bella Napoli")
        tap(activity.findViewById<View>(R.id.exploreTab))
        awaitDestination(R.id.exploreTab)
        row(R.id.rvCategory, "Italian")
        row(R.id.rvNearBy, "Dragon Garden")
        // The map fragment sits two levels down, inside the child fragments of the explore
        // screen's children.
        assertTrue(top().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SupportMapFragment })

        tap(row(R.id.rvCategory, "Chinese").findViewById(R.id.cvCuisine))
        awaitDestination(R.id.homepage)
        await("filtered") { layout(); shown<RecyclerView>(R.id.rvRestaurant)?.let { rows(it).isNotEmpty() } == true }
        assertEquals("Chinese", text(R.id.tvTitle))
        assertEquals(listOf("Dragon Garden"), names())

        val search = find<View>(R.id.etSearch)
        // A back key, sent down then up to the search field, returns from the cuisine-filtered
        // home to the explore tab.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        layout()
        assertEquals(R.id.exploreTab, destination())
    }
}
