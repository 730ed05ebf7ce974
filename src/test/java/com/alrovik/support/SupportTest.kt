package com.alrovik.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.model.PlaceOrderResponce
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiService
import com.alrovik.di.AppModule
import com.alrovik.ui.base.Application
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/** Help, chat, feedback and partner jobs start from a customer signed up through the stand-in's own route. */
abstract class SupportTest : AppTest() {

    val api: ApiService by lazy {
        AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttpClientWithTokens(), AppModule.provideBaseUrl()))
    }

    /** Signs a new customer up through the app's client (which keeps the tokens) and stores it as the logged-in user. */
    fun signIn(): User {
        // n has at most 8 digits, so email, phone and device id stay unique between tests. For n =
        // 1234 the phone is 07000001234.
        val n = System.nanoTime() % 100000000
        val user = runBlocking {
            api.performUserSignup("sam$n@example.com", "secret1", "Sam", "Reed", "07${"%09d".format(n)}", "", "dev$n")
        }.body()!!
        val prefs = Application.myPreferences!!
        prefs.saveLoggedInUser(user)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        return user
    }

    /** Places a cash pickup order of one Margherita at Bella Napoli (open all day). */
    fun placeOrder(user: User): PlaceOrderResponce {
        val carts = JSONArray().put(JSONObject().put("menu_id", "1001").put("menu_name", "Margherita").put("menu_price", "8.5")
            .put("quantity", "1").put("restaurant_id", "1").put("total_price", "8.5").put("subaddons_name", ""))
        val params = hashMapOf("customer_id" to "${user.id}", "restaurant_id" to "1", "order_type" to "pickup",
            "assoonas" to "Yes", "payment_method" to "cod", "order_sub_total" to "8.5", "order_grand_total" to "8.5",
            "carts" to carts.toString())
        val response = runBlocking { api.callPlaceOrder(params) }
        // The server's error body goes into the failure message.
        return response.body() ?: throw AssertionError("order not placed: ${response.errorBody()?.string()}")
    }

    /** From home through the Settings tab to one of its entries. */
    fun openSetting(entry: Int, destination: Int) {
        launch()
        awaitDestination(R.id.homepage)
        click(R.id.setting)
        awaitDestination(R.id.setting)
        click(entry)
        awaitDestination(destination)
    }

    /** Lays [list] out and returns the row that shows [text], if there is one. */
    fun rowOrNull(list: RecyclerView, text: String): View? {
        // Both dimensions are unspecified. The list is then laid out at 1000 x 8000, so only rows
        // within that height exist as children and can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
    }

    fun row(list: RecyclerView, text: String): View {
        await("a row showing $text") { rowOrNull(list, text) != null }
        // Looked up again because await gives back no value.
        return rowOrNull(list, text)!!
    }

    /** Taps what shows [text] in [list] (nested lists included), as a finger on that row would. */
    fun tap(list: RecyclerView, text: String) {
        fun at(v: View): View? = when {
            // An exact match here, unlike shows(), which also matches part of a text. Hidden text
            // views are skipped.
            v is TextView && v.visibility == View.VISIBLE && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { at(v.getChildAt(it)) }
            else -> null
        }
        var target = at(row(list, text))!!
        // Climbs from the text to the nearest view that handles clicks, the way a touch on the row
        // reaches it.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        await { true }
    }

    fun shows(v: View, text: String): Boolean = when (v) {
        is TextView -> v.visibility == View.VISIBLE && v.text.toString().contains(text)
        is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it), text) }
        else -> false
    }

    /** The text of the latest toast of this test, custom-view ones included. */
    override fun toast(): String = ShadowToast.getLatestToast()?.let {
        // A custom-view toast holds its text in its own R.id.text view, so that view is read
        // before the toast's plain text.
        it.view?.findViewById<TextView>(R.id.text)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }.orEmpty()
}
