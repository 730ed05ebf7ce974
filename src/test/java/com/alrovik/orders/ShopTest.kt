package com.alrovik.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.local.dao.CartItemDao
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiService
import com.alrovik.di.AppModule
import com.alrovik.ui.base.Application
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/** Job tests that need a signed-up customer with orders or bookings made through the stand-in's routes. */
abstract class ShopTest : AppTest() {

    val api: ApiService by lazy {
        // Built from the app's own module functions, so calls go through the same client, tokens
        // and base URL as the app; lazy defers this to first use.
        AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttpClientWithTokens(), AppModule.provideBaseUrl()))
    }

    /** A new customer, signed up through the stand-in's route and stored as the app's logged-in user. */
    fun signIn(): User {
        // The nanosecond remainder gives each call a fresh suffix of up to nine digits; "07%09d"
        // zero-pads it, so n = 42 gives the phone 07000000042.
        val n = System.nanoTime() % 1000000000
        val user = account("olivia$n@example.com", first = "Olivia", last = "Baker", phone = "07%09d".format(n))
        val prefs = Application.myPreferences!!
        prefs.saveLoggedInUser(user)
        prefs.saveSelectedCountry("UK")
        // With a country and postcode saved, launch goes straight to home with a location.
        prefs.saveCurrentPostcode(theMall)
        return user
    }

    /** Places a cash pickup order the way the payment screen sends it; returns its id. */
    fun placeOrder(user: User, restaurantId: Int, vararg lines: Triple<Int, String, Double>): Int {
        val carts = JSONArray()
        var sum = 0.0
        for ((menuId, name, price) in lines) {
            // Every line has quantity 1, so its total_price equals its menu_price; all values are
            // sent as strings.
            carts.put(JSONObject().put("menu_id", "$menuId").put("menu_name", name).put("menu_price", "$price")
                .put("quantity", "1").put("restaurant_id", "$restaurantId").put("total_price", "$price").put("subaddons_name", ""))
            sum += price
        }
        // Sub total and grand total are both the plain sum of the lines, since this helper adds no
        // fees.
        val params = hashMapOf("customer_id" to "${user.id}", "restaurant_id" to "$restaurantId", "order_type" to "pickup",
            "assoonas" to "Yes", "payment_method" to "cod", "order_sub_total" to "$sum", "order_grand_total" to "$sum",
            "carts" to carts.toString())
        val response = runBlocking { api.callPlaceOrder(params) }
        return response.body()?.id ?: throw AssertionError("order not placed: ${response.errorBody()?.string()}")
    }

    /** Runs [work] on the app's Room basket off the main thread, as the app does. */
    fun <T> basket(work: (CartItemDao) -> T): T {
        var result: Result<T>? = null
        // Room refuses main-thread queries by default, so the work runs on a new thread and join
        // waits for it; a failure is caught by runCatching and rethrown here by getOrThrow.
        thread { result = runCatching { work(Application.appDatabase!!.cartDao()) } }.join()
        return result!!.getOrThrow()
    }

    /** Lays [list] out and returns its row views once one of them shows [text]. */
    fun rows(list: RecyclerView, text: String): List<View> {
        var found = listOf<View>()
        await("a row showing $text") {
            // The list is measured and laid out by hand on every check so rows are bound; 6000 px
            // of height leaves room for many rows.
            list.measure(0, 0); list.layout(0, 0, 1000, 6000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
            found.any { shows(it, text) }
        }
        return found
    }

    /**
     * Picks the row that shows the text, not just the first row that was laid out.
     */
    fun row(list: RecyclerView, text: String): View = rows(list, text).first { shows(it, text) }

    /**
     * Searches the view tree recursively by substring; hidden TextViews never count as showing the
     * text.
     */
    fun shows(v: View, text: String): Boolean = when (v) {
        is TextView -> v.visibility == View.VISIBLE && v.text.toString().contains(text)
        is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it), text) }
        else -> false
    }

    /** From home, through the profile tab and its menu row [entry]. */
    fun openFromProfile(entry: String, destination: Int) {
        launch()
        awaitDestination(R.id.homepage)
        click(R.id.profile)
        awaitDestination(R.id.profile)
        row(find(R.id.rvProfile), entry).findViewById<View>(R.id.cvProfileMenu).performClick()
        awaitDestination(destination)
    }
}
