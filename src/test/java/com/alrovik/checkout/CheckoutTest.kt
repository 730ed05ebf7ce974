package com.alrovik.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.User
import com.alrovik.ui.base.Application
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/** Checkout tests: a signed-up customer near SW1A 1AA with a basket in Room, as the menu screens leave it. */
abstract class CheckoutTest : AppTest() {

    /**
     * A new customer with a phone number, signed up through the stand-in's route and stored as the app's user,
     * with the site's reward settings stored as the splash screen stores them.
     */
    fun signIn(): User {
        // Up to nine digits that differ from run to run; "07%09d" zero-pads them into an 11-digit
        // number, so 42 gives "07000000042".
        val n = System.nanoTime() % 1000000000
        val user = account("chloe$n@example.com", first = "Chloe", last = "Green", phone = "07%09d".format(n))
        val prefs = Application.myPreferences!!
        prefs.saveLoggedInUser(user)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        prefs.saveRewardPoint(com.google.gson.Gson().fromJson(call("alrovik/rewards"), com.alrovik.data.model.Rewards::class.java))
        return user
    }

    /** Calls the stand-in as the signed-in customer with the app's network client: a form POST, or a GET without fields. */
    fun call(path: String, vararg fields: Pair<String, String>): com.google.gson.JsonElement {
        val request = okhttp3.Request.Builder().url(server.baseUrl() + path)
        if (fields.isNotEmpty()) request.post(okhttp3.FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
        return okhttp3.OkHttpClient.Builder().addInterceptor(com.alrovik.data.network.NetworkInterceptor()).build()
            .newCall(request.build()).execute().use {
                // A non-2xx answer fails the test with the status code and the body.
                check(it.isSuccessful) { "$path: ${it.code} ${it.body?.string()}" }
                JsonParser.parseString(it.body!!.string())
            }
    }

    /** Runs the main looper's clock on, as time would pass on a device (animations, delayed posts). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** A basket line as the menu screen stores it. */
    fun line(menuId: Int, variantId: Int, name: String, size: String, price: Float, qty: Int = 1, restaurant: Int = 1) =
        CartItem(id = variantId, menu_id = menuId, res_id = restaurant, menu_name = name, menu_size = size, menu_price = price,
            addon_name = "", quantity = qty, total = price * qty, product_order_type = "both", product_day = "")

    /**
     * Prices the expected totals are built from: pizza £8.50, garlic bread £3.95.
     */
    fun pizza(qty: Int = 1) = line(1001, 10001, "Margherita", "10 inch", 8.5f, qty)
    fun garlicBread(qty: Int = 1) = line(1005, 10008, "Garlic Bread", "Regular", 3.95f, qty)

    /** Adds an address to the customer's address book on the stand-in; returns it as the app reads it. */
    fun address(postcode: String, street: String): com.alrovik.data.model.Address =
        com.google.gson.Gson().fromJson(call("alrovik/address-book", "zipcode" to postcode, "address" to street, "flat_no" to "Flat 2"),
            com.alrovik.data.model.Address::class.java)

    /** The customer's orders on the stand-in, newest first. */
    fun orders(): List<JsonObject> = call("alrovik/orders").asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /**
     * The order-placed dialog's animation does not run here (nothing draws frames); ends it as time would,
     * then waits for the tracking screen it opens.
     */
    fun awaitTracking() {
        // Waits for the dialog that holds the animation, which the next line reads.
        await("the order-placed animation") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.animation_view) != null }
        val animation = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animation_view)
        (animation.drawable as com.airbnb.lottie.LottieDrawable).endAnimation()
        // Each poll moves the looper's clock on by 20 ms so delayed work can run.
        await("the tracking screen") { pass(20); destination() == R.id.track_order }
    }

    /** From the checkout: place the order, pay with the payment method showing [method]. */
    fun payWith(method: String) {
        placeOrder { destination() == R.id.payment }
        pick(R.id.rvMethods, method)
        click(R.id.llPlaceOrder)
    }

    fun fill(vararg lines: CartItem) {
        // Room refuses queries on the main thread. Joining the worker thread waits for the insert
        // and makes it visible here.
        thread { Application.appDatabase!!.cartDao().insertAll(*lines) }.join()
    }

    fun basket(): List<CartItem> {
        var all = listOf<CartItem>()
        // The join also makes the value written to `all` on the worker thread visible here.
        thread { all = Application.appDatabase!!.cartDao().all }.join()
        return all
    }

    /** From home, the basket tab of the bottom bar, until the checkout shows its totals. */
    fun openCheckout() {
        startCheckout()
        awaitDestination(R.id.cart_checkout)
        // The checkout counts as open only when its data panel shows and the total has text.
        await("the checkout totals") { find<View>(R.id.llData).visibility == View.VISIBLE && text(R.id.tvTotal).isNotEmpty() }
    }

    fun startCheckout() {
        launch()
        awaitDestination(R.id.homepage)
        click(R.id.cart_checkout)
    }

    /** Taps Place order until the checkout has settled (it asks to wait while rewards load), or [done]. */
    fun placeOrder(done: () -> Boolean) = await("placing the order") {
        // Taps only while the checkout is on top, so no tap lands on the screen it moves to.
        if (destination() == R.id.cart_checkout && top() is com.alrovik.ui.cart.CartCheckout) click(R.id.llPlaceOrder)
        done()
    }

    /** Lays the window and any shown dialog out (nothing draws frames here), so lists and pagers create their rows. */
    fun layout() {
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val tall = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY)
        val roots = listOfNotNull(activity.window.decorView, (top() as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView)
        // A fixed 1080 × 8000 size, so tall lists create all their rows.
        roots.forEach { it.measure(spec, tall); it.layout(0, 0, 1080, 8000) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun rows(id: Int): List<View> {
        layout()
        val list = find<RecyclerView>(id)
        // A height spec of 0 is UNSPECIFIED. The 20000-high layout then binds every row up to that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }


    /**
     * Depth-first search for a visible TextView containing [text]. A hidden view hides everything
     * under it.
     */
    fun textView(v: View, text: String): TextView? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && text in v.text.toString() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text] in list [id], as a finger would: the nearest view around it that takes taps. */
    fun pick(id: Int, text: String) {
        await("a row $text") { rows(id).any { r -> textView(r, text) != null } }
        var v: View = rows(id).firstNotNullOf { r -> textView(r, text) }
        // Climbs to the nearest ancestor that takes taps, the way a finger's tap would reach it.
        while (!v.isClickable && !v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun shown(id: Int) = find<View>(id).visibility == View.VISIBLE

}
