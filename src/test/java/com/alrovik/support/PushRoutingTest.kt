/*
 * Simulates tapped notifications by building MainActivity with extras, and checks the bottom-bar
 * badges, the broadcast toast banner and logout on rejected tokens. openNotification replaces the
 * shared controller, so a test that opens a second notification must first take the earlier
 * activity down. Database work goes through onIo, which runs it on a new thread and waits for it
 * to finish.
 */
package com.alrovik.support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.utils.TOAST_UPDATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A tapped push notification launches MainActivity with its data payload as extras. */
class PushRoutingTest : SupportTest() {

    private fun openNotification(vararg data: Pair<String, String>) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        data.forEach { intent.putExtra(it.first, it.second) }
        // setup takes the activity through create, start and resume, so routing from the extras
        // runs before the test continues.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The badge on a bottom-bar item: 3 is Settings (unread chats), 4 the basket. */
    private fun badge(item: Int): TextView {
        // The bottom navigation's first child holds the item views, indexed by position.
        val menu = activity.findViewById<ViewGroup>(R.id.bottmNavigationView).getChildAt(0) as ViewGroup
        return (menu.getChildAt(item) as ViewGroup).findViewById(R.id.tvNotification_Badge)
    }

    /**
     * Room rejects main-thread queries by default, so the work runs on a fresh thread and join
     * waits for it.
     */
    private fun onIo(work: () -> Unit) = Thread(work).apply { start() }.join()

    @Test
    fun chatNotificationOpensThatRestaurantsChat() {
        val user = signIn()
        val order = placeOrder(user)
        server.store().reply(user.id, 1, "Your pizza is in the oven")
        openNotification("destination" to "restaurant_chat", "order_id" to "${order.id}", "restaurant_id" to "1")
        awaitDestination(R.id.restaurant_chat)
        row(find(R.id.rvMessages), "Your pizza is in the oven")
        // Back from a chat opened by notification lands on home.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.homepage)
    }

    @Test
    fun trackOrderNotificationOpensTheOrderAndAnUnknownOneStartsAsUsual() {
        val user = signIn()
        val order = placeOrder(user)
        openNotification("destination" to "trackOrder", "order_id" to "${order.id}")
        awaitDestination(R.id.track_order)
        // The title prefixes ORD00 to the raw order id.
        assertEquals("Order #ORD00${order.id}", text(R.id.tvOrderTitle))
        row(find(R.id.rvCartItems), "Margherita")
        // The first activity is taken down before a second notification builds a new one.
        controller.pause().stop().destroy()
        // An unrecognised destination value falls back to the usual start at home.
        openNotification("destination" to "special_offer", "order_id" to "${order.id}")
        awaitDestination(R.id.homepage)
    }

    @Test
    fun basketAndChatBadgesFollowTheirCounts() {
        val user = signIn()
        // One basket line with quantity 2 must give a badge of 2, so the badge counts quantity,
        // not lines.
        onIo { Application.appDatabase!!.cartDao().insertAll(CartItem(menu_id = 1001, res_id = 1, menu_name = "Margherita", quantity = 2)) }
        server.store().reply(user.id, 0, "Hello from support")
        openSetting(R.id.cvHelp, R.id.helpMain)
        assertEquals("2", badge(4).text.toString())
        // The chat badge shows only once the unread count has been fetched.
        await("the chat badge") { badge(3).visibility == View.VISIBLE }
        assertEquals("1", badge(3).text.toString())
        tap(find(R.id.rvHelp), "Contact Alrovik")
        awaitDestination(R.id.alrovik_chat)
        row(find<RecyclerView>(R.id.rvMessages), "Hello from support")
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.helpMain)
        // Reading the chat clears its unread count and hides the badge again.
        await("the chat badge to clear") { badge(3).visibility == View.GONE }
    }

    @Test
    fun toastBannerShowsAMessageThenHides() {
        launch()
        val banner = activity.findViewById<View>(R.id.llToastMessage)
        // Messages arrive as a local broadcast under TOAST_UPDATE with a message extra. A null or
        // empty message is allowed.
        fun post(message: String?) = LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(TOAST_UPDATE).putExtra("message", message))
        post("Your order has been accepted")
        // An always-true await lets the broadcast be delivered before the banner is checked.
        await { true }
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Your order has been accepted", activity.findViewById<TextView>(R.id.tvToastMessage).text.toString())
        // An empty message hides the banner at once.
        post("")
        await { true }
        assertEquals(View.GONE, banner.visibility)
        post("Your table is booked")
        await { true }
        assertEquals(View.VISIBLE, banner.visibility)
        // With 2.5 seconds of looper time passed, the banner has hidden itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun expiredSessionLogsOutToLogin() {
        signIn()
        onIo { Application.appDatabase!!.cartDao().insertAll(CartItem(menu_id = 1001, res_id = 1, quantity = 1)) }
        // The server rejects these saved tokens, which must log the user out on launch.
        Application.myPreferences!!.saveHeaderTokens("expired", "expired")
        launch()
        awaitDestination(R.id.login)
        assertNull(Application.myPreferences!!.loggedInUser)
        var items = -1
        // The basket must be cleared along with the user. It is read off the main thread on each
        // poll.
        await("the basket emptied") { onIo { items = Application.appDatabase!!.cartDao().getAll().size }; items == 0 }
    }
}
