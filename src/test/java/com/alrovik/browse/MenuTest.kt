/*
 * Browses a restaurant menu through the UI and checks the Room basket, the mini checkout bar and
 * the server cart. The item sheet is reached as the top DialogFragment, and its lists are driven
 * by matching the prefix of a row's text. Several tests pin the clock with Store.setNow to make
 * opening hours predictable, and an @After hook clears it so a fixed time does not reach the next
 * test. Covered here are categories and pickup-only dishes, closed and pre-order labels, variant
 * and add-on pricing, merging of identical lines, a basket from another restaurant, and search.
 */
package com.alrovik.browse

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.Restaurant
import com.alrovik.stub.Store
import com.alrovik.ui.base.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class MenuTest : BrowseTest() {

    @After
    fun wallClock() = Store.setNow(null)

    private fun dish(name: String) = tap(row(R.id.rvMenu, name).findViewById<View>(R.id.cvMenuItem))

    /**
     * The item sheet's views live in the dialog window, not in the activity, so lookups go through
     * its decor view.
     */
    private fun sheet(): View = (top() as DialogFragment).dialog!!.window!!.decorView

    /**
     * Waits, re-laying out on each pass, until a row whose text starts with the given prefix
     * exists in the sheet list, then taps the first such row. Matching on the prefix tolerates
     * price text after the name, for example "Crust" or "Stuffed crust".
     */
    private fun option(listId: Int, text: String) {
        await(text) { layout(); rows(sheet().findViewById(listId)).any { v -> texts(v).any { it.startsWith(text) } } }
        tap(rows(sheet().findViewById(listId)).first { v -> texts(v).any { it.startsWith(text) } })
    }

    @Test
    fun menuListsCategoriesAllergiesAndQuantitiesAndPickupBringsPickupOnlyDishes() {
        Store.setNow(LocalDate.now().atTime(12, 0))
        home()
        openRestaurant("Bella Napoli")
        val menu = texts(find(R.id.rvMenu))
        assertTrue(menu.toString(), menu.containsAll(listOf("Pizzas", "Sides", "Desserts and Drinks", "Vegan", "Gluten", "Eggs")))
        // Affogato is missing from the delivery menu and appears only after switching to pickup,
        // so it is treated as a pickup-only dish.
        assertFalse("Affogato" in menu)
        dish("Garlic Bread")
        // Tapping a dish with no options adds it straight to the basket; a second tap raises the
        // same line to quantity 2 and does not add a new one.
        await("one in the basket") { basket { it.all }.singleOrNull()?.quantity == 1 }
        dish("Garlic Bread")
        await("two in the basket") { basket { it.all }.singleOrNull()?.quantity == 2 }
        // The two Garlic Breads total 7.90, so one costs 3.95.
        assertEquals(7.9f, basket { it.all }.single().total, 0.001f)
        await("total") { layout(); "Total: £7.90" in texts(find(R.id.llMiniSnippet)) }

        tap(R.id.llCustomPickup)
        row(R.id.rvMenu, "Affogato")
    }

    @Test
    fun homeMarksClosedAndPreOrderRestaurantsAndCheckoutOfAClosedOneShowsTheNotice() {
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        // The day after next Monday at 03:00 shows Spice Route as both closed and taking
        // pre-orders, while Bella Napoli shows neither label.
        Store.setNow(monday.plusDays(1).atTime(3, 0))
        home()
        fun labels(name: String) = row(R.id.rvRestaurant, name).let { r ->
            listOf(R.id.tvClosed, R.id.tvPreOrder).filter { r.findViewById<View>(it).visibility == View.VISIBLE }
        }
        assertEquals(listOf(R.id.tvClosed, R.id.tvPreOrder), labels("Spice Route"))
        assertEquals(emptyList<Int>(), labels("Bella Napoli"))
        Store.setNow(monday.atTime(13, 0))
        // The clock moves to Monday 13:00 and the activity is recreated, so the list reloads and
        // Spice Route loses the pre-order label.
        activity.recreate()
        awaitDestination(R.id.homepage)
        await("closed") { labels("Spice Route") == listOf(R.id.tvClosed) }

        signIn()
        Store.setNow(LocalDate.now().atTime(23, 58))
        launch()
        awaitDestination(R.id.homepage)
        openRestaurant("Spice Route")
        dish("Onion Bhaji")
        await("checkout bar") { layout(); find<View>(R.id.llMiniSnippet).visibility == View.VISIBLE }
        tap(R.id.llMiniSnippet)
        // Near midnight the checkout of Spice Route is diverted to the closed notice, not the
        // cart.
        awaitDestination(R.id.resclose)
        assertEquals("Unfortunately, Spice Route is currently closed", text(R.id.tvInfo))
    }

    @Test
    fun itemSheetPricesTheVariantWithItsSubAddOnsAndQuantityIntoTheBasketAndCheckoutSyncsIt() {
        signIn()
        Store.setNow(LocalDate.now().atTime(12, 0))
        home()
        openRestaurant("Bella Napoli")
        dish("Margherita")
        awaitDestination(R.id.menuitem)
        await("variants") { layout(); "12 inch" in texts(sheet()) }
        option(R.id.rvMenuVariants, "12 inch")
        tap(sheet().findViewById<View>(R.id.llAddToBasket))
        // Adding a 12 inch without a choice in the required Crust group is refused with a toast
        // naming the group.
        assertEquals("Please select at least 1 Crust", toast())
        layout()
        option(R.id.rvAddons, "Crust")
        layout()
        option(R.id.rvAddons, "Stuffed crust")
        tap(sheet().findViewById<View>(R.id.ivPlus))
        await("two") { layout(); "2" in texts(sheet()) }
        tap(sheet().findViewById<View>(R.id.llAddToBasket))
        await("added") { destination() != R.id.menuitem }
        val line = basket { it.all }.single()
        assertEquals(listOf("12 inch", 2), listOf(line.menu_size, line.quantity))
        // Worked: the 12 inch at 10.50 plus Stuffed crust at 1.50 is 12.00 a unit, and quantity 2
        // gives 24.00.
        assertEquals(listOf(10.5f, 1.5f, 24f), listOf(line.menu_price, line.addon_price, line.total))
        assertTrue(line.addon_name, line.addon_name!!.contains("Stuffed crust"))
        await("menu total") { layout(); "Total: £24.00" in texts(find(R.id.llMiniSnippet)) }
        tap(R.id.llMiniSnippet)
        // Opening checkout pushes the basket to the server; polling waits until restaurant 1's
        // cart is non-empty.
        await("synced") { runBlocking { api.callGetCartItems("1") }.body().orEmpty().isNotEmpty() }
        val synced = runBlocking { api.callGetCartItems("1") }.body()!!.single()
        // The server holds the total as the string "24.00", not as a number.
        assertEquals(listOf("Margherita", 2, "24.00"), listOf(synced.menu_name, synced.quantity, synced.total_price))
        assertTrue(synced.subaddons_name, synced.subaddons_name!!.contains("Stuffed crust"))
    }

    @Test
    fun anAddOnGroupClosesAtItsMaximumAndPricesWhatWasChosen() {
        home()
        openRestaurant("Bella Napoli")
        dish("Margherita")
        await("variants") { layout(); "10 inch" in texts(sheet()) }
        option(R.id.rvMenuVariants, "10 inch")
        layout()
        // Chooses one crust and four toppings; once the toppings group is at its maximum, its
        // remaining options such as Extra mozzarella are no longer listed.
        for (choice in listOf("Crust", "Classic", "Extra toppings", "Mushrooms", "Pepperoni", "Olives")) option(R.id.rvAddons, choice)
        layout()
        assertTrue(texts(sheet()).toString(), "Total: £11.20" in texts(sheet()) && texts(sheet()).none { it.startsWith("Extra mozzarella") })
        tap(sheet().findViewById<View>(R.id.llAddToBasket))
        await("added") { destination() != R.id.menuitem }
        val line = basket { it.all }.single()
        // Worked: the 10 inch at 8.50 plus 2.70 of add-ons totals 11.20 for one unit.
        assertEquals(listOf(8.5f, 2.7f, 11.2f), listOf(line.menu_price, line.addon_price, line.total))
    }

    @Test
    fun theSameChoicesAddedAgainJoinTheirLineAndOtherChoicesGetTheirOwn() {
        Store.setNow(LocalDate.now().atTime(12, 0))
        home()
        openRestaurant("Bella Napoli")
        // Two passes with the same variant and crust, then one with Classic, should give two lines
        // and not three.
        for (crust in listOf("Stuffed crust", "Stuffed crust", "Classic")) {
            dish("Margherita")
            await("variants") { layout(); "12 inch" in texts(sheet()) }
            option(R.id.rvMenuVariants, "12 inch")
            layout()
            option(R.id.rvAddons, "Crust")
            layout()
            option(R.id.rvAddons, crust)
            tap(sheet().findViewById<View>(R.id.llAddToBasket))
            await("added") { destination() != R.id.menuitem }
        }
        // Sorting by addon_price puts the cheaper Classic line first. The Classic line is 1 ×
        // 10.50, so Classic adds nothing to the price; the Stuffed crust line is 2 × 12.00 =
        // 24.00.
        val lines = basket { it.all }.sortedBy { it.addon_price }
        assertEquals(listOf(1, 2), lines.map { it.quantity })
        assertEquals(listOf(10.5f, 24f), lines.map { it.total })
    }

    @Test
    fun aDishFromAnotherRestaurantAsksToStartANewBasket() {
        // Seeds a basket and order restaurant for restaurant 2, so adding a dish from restaurant 1
        // must raise the new-basket prompt.
        Application.myPreferences!!.saveOrderRestaurant(Restaurant().apply { id = 2; restaurant_name = "Spice Route" })
        basket { it.insertAll(CartItem(id = 20001, menu_id = 2001, res_id = 2, menu_name = "Onion Bhaji", menu_size = "", menu_price = 4.5f, quantity = 1, total = 4.5f)) }
        home()
        openRestaurant("Bella Napoli")
        dish("Garlic Bread")
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Start new basket?", ask.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancelling the prompt leaves the old basket untouched; confirming it replaces the basket
        // with the new dish under restaurant 1.
        tap(ask.findViewById<View>(R.id.tvCancel))
        assertEquals(listOf("Onion Bhaji"), basket { it.all }.map { it.menu_name })
        dish("Garlic Bread")
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        await("new basket") { basket { it.all }.map { it.menu_name } == listOf("Garlic Bread") }
        assertEquals(1, basket { it.all }.single().res_id)
    }

    @Test
    fun searchFindsDishesByPartOfTheirNameAndTakesThemWhenOpenTodayThoughClosedTomorrow() {
        val tomorrow = LocalDate.now().plusDays(1).dayOfWeek
        Store.setNow(LocalDate.now().atTime(12, 0))
        // Changes restaurant 1's hours for tomorrow to show that a dish can still be added while
        // the restaurant is open today. The finally block restores the whole-day hours so other
        // tests see an open restaurant.
        server.store().setHours(1, tomorrow)
        try {
            home()
            openRestaurant("Bella Napoli")
            // The search icon sits in the first menu row.
            tap(rows(find(R.id.rvMenu))[0].findViewById<View>(R.id.ivSearch))
            awaitDestination(R.id.searchmenu)
            row(R.id.rvMenu, "Margherita")
            type(R.id.etSearch, "GAR")
            // Matching ignores case and checks any part of the name: "GAR" finds Garlic Bread and
            // Vegan Garden but not Margherita.
            await("filtered") { layout(); texts(find(R.id.rvMenu)).let { "Garlic Bread" in it && "Vegan Garden" in it && "Margherita" !in it } }
            type(R.id.etSearch, "sushi")
            // A query with no match shows the no-data view.
            assertEquals(View.VISIBLE, find<View>(R.id.tvNoData).visibility)
            type(R.id.etSearch, "tirami")
            dish("Tiramisu")
            await("added from search") { basket { it.all }.map { it.menu_name } == listOf("Tiramisu") }
        } finally {
            server.store().setHours(1, tomorrow, "12:00 AM", "11:59 PM")
        }
    }
}
