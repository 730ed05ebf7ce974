/*
 * Order-history tests built on ShopTest helpers. Orders are placed for a new user through the API,
 * their status is set directly in the server's store, and the history is opened from the profile.
 * page switches the tabs' ViewPager and returns the order list of the matching child fragment.
 * deliveredOrderRow sets up the shared case of a delivered two-line order. The tests check status
 * texts, the receipt, reviews read back through the API, reorders into the Room basket, and the
 * chat's recent-orders picker.
 */
package com.alrovik.orders

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.OrderHistory
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.order_history_tabs.PreviousOrders
import com.alrovik.ui.order_history_tabs.UpcomingOrders
import com.google.gson.Gson
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OrderHistoryTest : ShopTest() {

    /**
     * currentItem is set before the fragment lookup: page 0 is Upcoming and page 1 is Previous.
     * first throws if the matching fragment is not attached.
     */
    private fun page(previous: Boolean): RecyclerView {
        val tabs = top()
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = if (previous) 1 else 0
        val fragment = tabs.childFragmentManager.fragments.first { if (previous) it is PreviousOrders else it is UpcomingOrders }
        return fragment.requireView().findViewById(R.id.rvOrders)
    }

    @Test
    fun historyShowsUpcomingAndPreviousOrders() {
        val user = signIn()
        // placeOrder returns the order id, and rows are matched by "ORD" followed by that id.
        val open = placeOrder(user, 1, Triple(1005, "Garlic Bread", 4.5))
        val done = placeOrder(user, 1, Triple(1004, "Chicken Wings", 6.0))
        // Only the delivered order moves to the Previous tab. The open one stays under Upcoming
        // with its track link shown.
        server.store().setOrderStatus(done, "Delivered")
        openFromProfile("Order History", R.id.orderHistoryTabs)

        val upcoming = row(page(false), "ORD$open")
        assertEquals("Order Pending", upcoming.findViewById<TextView>(R.id.tvOrderStatus).text.toString())
        assertEquals(View.VISIBLE, upcoming.findViewById<View>(R.id.tvTrackOrder).visibility)
        // Only one row of the Previous tab shows this delivered order.
        val previous = rows(page(true), "ORD$done")
        assertEquals(1, previous.size)
        assertEquals("Order Delivered", previous[0].findViewById<TextView>(R.id.tvOrderStatus).text.toString())
        assertEquals(View.VISIBLE, previous[0].findViewById<View>(R.id.tvReOrder).visibility)
    }

    @Test
    fun anAcceptedOrderShowsThePreparationTimeLeftOnItsBar() {
        val user = signIn()
        val id = placeOrder(user, 1, Triple(1005, "Garlic Bread", 4.5))
        server.store().setOrderStatus(id, "Accepted")
        openFromProfile("Order History", R.id.orderHistoryTabs)
        val bar = row(page(false), "ORD$id").findViewById<ProgressBar>(R.id.pbTime)
        // After Accepted, the bar fills with the preparation time left, so any progress above zero
        // passes.
        await("the time left") { bar.progress > 0 }
    }

    /** A delivered order of two lines from Bella Napoli, and the history opened on its row in the Previous tab. */
    private fun deliveredOrderRow(): Pair<Int, View> {
        val user = signIn()
        // The two lines, 4.5 + 5.0, make the receipt's "Total: £9.50".
        val id = placeOrder(user, 1, Triple(1005, "Garlic Bread", 4.5), Triple(1006, "Tiramisu", 5.0))
        server.store().setOrderStatus(id, "Delivered")
        openFromProfile("Order History", R.id.orderHistoryTabs)
        return id to row(page(true), "ORD$id")
    }

    /**
     * The failure is thrown as an AssertionError, so a missing dialog reads as a test failure.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")

    /**
     * This is true only while the latest dialog is still showing.
     */
    private fun asking() = ShadowDialog.getLatestDialog()?.isShowing == true


    /**
     * The looper is idled after the confirm tap, so the work posted by the click runs before the
     * test checks anything.
     */
    private fun rate(stars: Float, review: String) {
        val d = dialog()
        d.findViewById<SimpleRatingBar>(R.id.rating).rating = stars
        d.findViewById<EditText>(R.id.et_Reviewtext).setText(review)
        d.findViewById<View>(R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * reviews stays null until a review has been saved for the order.
     */
    private fun review(id: Int) = runBlocking { api.callFetchOrderDetails("$id") }.body()!!.reviews

    @Test
    fun receiptShowsTheOrderAndTakesARating() {
        val (id, row) = deliveredOrderRow()
        row.findViewById<View>(R.id.tvViewReceipt).performClick()
        awaitDestination(R.id.order_receipt)
        await("the receipt") { text(R.id.tvOrderId) == "Order #ORD$id" }
        assertEquals("Total: £9.50", text(R.id.tvTotal))
        assertEquals("Cash Payment", text(R.id.tvCardDetails))
        assertEquals(2, find<RecyclerView>(R.id.rvCartItems).adapter!!.itemCount)
        click(R.id.tvAddReview)
        rate(4f, "Lovely tiramisu")
        await("the review in the stand-in") { review(id) != null }
        assertEquals(4f, review(id)!!.rating)
        assertEquals("Lovely tiramisu", review(id)!!.message)
    }

    @Test
    fun ratingFromHistoryNeedsAStar() {
        val (id, row) = deliveredOrderRow()
        row.findViewById<View>(R.id.tvAddReview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Zero stars is refused with a toast, the dialog stays open and nothing is stored. Five
        // stars with an empty message is then accepted.
        rate(0f, "No stars")
        assertEquals("Please enter rating", toast())
        assertTrue(dialog().isShowing)
        assertNull(review(id))
        rate(5f, "")
        await("the review in the stand-in") { review(id)?.rating == 5f }
    }

    @Test
    fun reorderFillsTheEmptyBasketAndOpensTheRestaurant() {
        val (_, row) = deliveredOrderRow()
        row.findViewById<View>(R.id.tvReOrder).performClick()
        awaitDestination(R.id.restaurant_details)
        // The basket holds both menu lines of restaurant 1, and their totals add up to 4.5 + 5.0 =
        // 9.5.
        val lines = basket { it.all }
        assertEquals(listOf(1005, 1006), lines.map { it.menu_id }.sorted())
        assertEquals(setOf(1), lines.map { it.res_id }.toSet())
        assertEquals(9.5f, lines.sumOf { it.total.toDouble() }.toFloat())
        // Going back returns to the history without touching the basket, which still has two
        // lines.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.orderHistoryTabs)
        // Waiting for any row containing "ORD" confirms the Previous list has shown again.
        row(page(true), "ORD")
        assertEquals(R.id.orderHistoryTabs, destination())
        assertEquals(2, basket { it.all }.size)
    }

    @Test
    fun reorderIntoABasketOfAnotherRestaurantAsksBeforeReplacingIt() {
        // A line from restaurant 2 already in the basket makes a reorder from restaurant 1 ask
        // first.
        basket { it.insertAll(CartItem(menu_id = 2006, res_id = 2, menu_name = "Garlic Naan", menu_price = 3f, quantity = 1, total = 3f)) }
        val (_, row) = deliveredOrderRow()
        row.findViewById<View>(R.id.tvReOrder).performClick()
        await("the new-basket question") { asking() }
        assertEquals("Start new basket?", dialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancel keeps the old basket: only menu 2006 is left.
        dialog().findViewById<View>(R.id.tvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2006), basket { it.all }.map { it.menu_id })

        // The same row is tapped again and asks again. Confirming replaces the basket with 1005
        // and 1006, and the 2006 line is gone.
        row.findViewById<View>(R.id.tvReOrder).performClick()
        await("the new-basket question") { asking() }
        dialog().findViewById<View>(R.id.tvConfirm).performClick()
        awaitDestination(R.id.restaurant_details)
        await("the reordered basket") { basket { it.all }.map { it.menu_id }.sorted() == listOf(1005, 1006) }
    }

    @Test
    fun recentOrdersPickerFiltersAndHandsTheOrderToTheChat() {
        val user = signIn()
        val first = placeOrder(user, 1, Triple(1005, "Garlic Bread", 4.5))
        val second = placeOrder(user, 1, Triple(1004, "Chicken Wings", 6.0))
        launch()
        awaitDestination(R.id.homepage)
        click(R.id.setting)
        awaitDestination(R.id.setting)
        click(R.id.cvHelp)
        awaitDestination(R.id.helpMain)
        row(find(R.id.rvHelp), "Chat").performClick()
        awaitDestination(R.id.select_restaurant)
        click(R.id.btnSelectOrder)
        awaitDestination(R.id.recent_orders)

        val list = find<RecyclerView>(R.id.rvRecentOrders)
        // Both orders are listed before any search text is typed.
        assertEquals(2, rows(list, "Order #$first").size)
        // Searching for "ORD" plus the second id narrows the list to one order.
        type(R.id.etSearch, "ORD$second")
        await("the filtered list") { list.adapter!!.itemCount == 1 }
        row(list, "Order #$second").performClick()
        awaitDestination(R.id.restaurant_chat)
        // The chat receives the chosen order as JSON under "order_history" in its back-stack
        // entry's arguments. Gson parses it back to compare the id.
        val handed = MainActivity.navController.currentBackStackEntry!!.arguments!!.getString("order_history")!!
        assertEquals(second, Gson().fromJson(handed, OrderHistory::class.java).id)
    }
}
