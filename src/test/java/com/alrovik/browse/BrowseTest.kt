package com.alrovik.browse

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.local.dao.CartItemDao
import com.alrovik.data.model.User
import com.alrovik.di.AppModule
import com.alrovik.ui.base.Application
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Browsing tests start on home near SW1A 1AA, as a guest unless a test signs a user in first. */
abstract class BrowseTest : AppTest() {

    fun home() {
        val prefs = Application.myPreferences!!
        // Skipping login lets home open as a guest.
        prefs.login_skipped(true)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        launch()
        awaitDestination(R.id.homepage)
    }

    /** A new customer, signed up through the stand-in's route and kept as the app's logged-in user. */
    fun signIn(): User = account("b${System.nanoTime()}@mail.test", first = "Bea").also {
        Application.myPreferences!!.saveLoggedInUser(it)
    }

    /**
     * Built once per test instance on first use, through the client that adds tokens.
     */
    val api by lazy { AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttpClientWithTokens(), AppModule.provideBaseUrl())) }

    /** Places a cash pickup order of one [menuId] line through the stand-in's route. */
    fun placeOrder(user: User, restaurantId: Int, menuId: Int, name: String, price: Double) {
        // Every value is sent as a string. An empty subaddons_name means the line has no add-ons.
        val line = JSONObject().put("menu_id", "$menuId").put("menu_name", name).put("menu_price", "$price")
            .put("quantity", "1").put("restaurant_id", "$restaurantId").put("total_price", "$price").put("subaddons_name", "")
        val params = hashMapOf("customer_id" to "${user.id}", "restaurant_id" to "$restaurantId", "order_type" to "pickup",
            "assoonas" to "Yes", "payment_method" to "cod", "order_sub_total" to "$price", "order_grand_total" to "$price",
            "carts" to JSONArray().put(line).toString())
        // check throws when the call fails, so a failed setup order fails the test there rather
        // than later.
        check(runBlocking { api.callPlaceOrder(params) }.isSuccessful)
    }

    /** Runs [work] on the Room basket off the main thread, as Room requires. */
    fun <T> basket(work: (CartItemDao) -> T): T {
        var result: Result<T>? = null
        // The thread runs Room work off the main thread. runCatching carries any exception back
        // and join makes result visible here, so the exception is rethrown on the caller's thread.
        thread { result = runCatching { work(Application.appDatabase!!.cartDao()) } }.join()
        return result!!.getOrThrow()
    }

    /** Lays the window and the top screen out (nothing draws frames here), so lists create their rows. */
    fun layout() {
        val views = listOfNotNull(activity.window.decorView, top().view, (top() as? DialogFragment)?.dialog?.window?.decorView)
        for (v in views) {
            // The window and screens are laid out at 1080 by 6000 exactly, so rows far down a
            // screen are still created.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 6000)
        }
    }

    /** The view with [id] on the top screen, or null while it is not there. */
    fun <T : View> shown(id: Int): T? = try { find(id) } catch (e: AssertionError) { null }

    /** The rows of [list]; a sideways strip (only partly on screen here) has each row bound by its own adapter. */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<View> {
        // A horizontal strip lays out only the rows on screen. Each item instead gets its own
        // holder, created and bound apart from the list.
        if ((list.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            return (0 until adapter.itemCount).map { i ->
                adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
            }
        }
        // A height spec of 0 is UNSPECIFIED, and the 20000 height lets every vertical row be laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }


    /** The row of a list on the top screen that shows [text]. */
    fun row(listId: Int, text: String): View {
        // Layout is redone on each try because nothing draws frames and new data would otherwise
        // create no rows.
        await("row $text") { layout(); shown<RecyclerView>(listId)?.let { l -> rows(l).any { text in texts(it) } } == true }
        return rows(find(listId)).first { text in texts(it) }
    }

    /** The restaurant names the home list shows, top to bottom. */
    fun names(): List<String> { layout(); return rows(find(R.id.rvRestaurant)).map { it.findViewById<TextView>(R.id.tvRestaurant).text.toString() } }

    /** Taps a view as a user would, some time after the last tap (screens ignore taps that come too quickly). */
    fun tap(v: View) {
        // One second of clock passes before the tap so the screen does not ignore it as too quick.
        // Posted work is then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(id: Int) = tap(find<View>(id))

    /** From home, into the details of restaurant [name], its menu listed. */
    fun openRestaurant(name: String) {
        tap(row(R.id.rvRestaurant, name).findViewById(R.id.cvRestaurant))
        awaitDestination(R.id.restaurant_details)
        // Waits until the menu list has more than three entries before the menu counts as listed.
        await("menu") { layout(); (shown<RecyclerView>(R.id.rvMenu)?.adapter?.itemCount ?: 0) > 3 }
    }

}
