package com.alrovik.auth

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.model.User
import com.alrovik.ui.base.Application
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-in area tests: a first-time user of the UK app, accounts made on the stand-in. */
abstract class AuthTest : AppTest() {

    val prefs: MyPreferences get() = Application.myPreferences!!

    /**
     * nanoTime gives each call a new address, so accounts made by separate tests never collide on
     * the server.
     */
    fun email() = "a${System.nanoTime()}@mail.test"

    /**
     * "07" plus nanoTime mod 10^9 padded to nine digits; for example 42 gives "07000000042",
     * always 11 digits.
     */
    fun phone() = "07" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')

    /** An account the stand-in knows, with the app signed out again. */
    fun signedOutAccount(email: String, phone: String = "", last: String = "Lee"): User =
        account(email, phone = phone, last = last).also { prefs.logout() }

    /**
     * The country is stored before launch because launch lands on login only when a country is
     * already stored.
     */
    fun atLogin() {
        prefs.saveSelectedCountry("UK")
        launch()
        awaitDestination(R.id.login)
    }

    /** Lets [seconds] of the app's clock pass (timers, delayed navigation). */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))


    /** The text of the app's message popup shown last. */
    fun popup(): String = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_message)?.text?.toString().orEmpty()

    /**
     * Reads the code last issued to [to], an email or a phone number. After a resend this is the
     * newer code.
     */
    fun otp(to: String): String = server.store().lastOtp(to)

    /** Posts a form to the stand-in as the app's stored user, through the app's network client; the HTTP code. */
    fun post(path: String, vararg fields: Pair<String, String>): Int {
        val form = okhttp3.FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // Going through NetworkInterceptor makes the request carry the stored user's tokens. use
        // closes the response once its code is read.
        return okhttp3.OkHttpClient.Builder().addInterceptor(com.alrovik.data.network.NetworkInterceptor()).build()
            .newCall(okhttp3.Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().use { it.code }
    }

    /** Launches the app as the stored user near a postcode and opens My Details from the profile tab. */
    fun openMyDetails() {
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        launch()
        awaitDestination(R.id.homepage)
        activity.findViewById<View>(R.id.profile).performClick()
        awaitDestination(R.id.profile)
        val menu = find<RecyclerView>(R.id.rvProfile)
        await("profile menu") { (menu.adapter?.itemCount ?: 0) > 0 }
        // Nothing draws frames here, so the menu is measured and laid out by hand. Otherwise
        // getChildAt(0) has no row to return.
        menu.measure(0, 0)
        menu.layout(0, 0, 1000, 4000)
        menu.getChildAt(0).findViewById<View>(R.id.cvProfileMenu).performClick()
        awaitDestination(R.id.editProfile)
    }
}
