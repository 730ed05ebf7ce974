/*
 * Checks what launching the app does with the site settings, the saved preferences and the remote
 * config. Launches go to country selection and then login, to a home page listing restaurants near
 * the saved postcode, to the update screen, to the maintenance screen, or to profile completion.
 * Tests that change a server setting or a remote config default restore it in finally, so a failed
 * assertion does not change what later tests see.
 */
package com.alrovik.start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.ui.base.Application
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun freshStartReadsSiteSettingsAndRoutesToLogin() {
        // A secret Stripe key is set on the server to show that it never reaches the saved site
        // settings.
        server.store().setSiteSetting("stripe_secretkey", "sk_server_only")
        launch()
        awaitDestination(R.id.country)
        // Next stays disabled until a country is chosen.
        assertFalse(find<View>(R.id.llNext).isEnabled)
        click(R.id.cvCountry)
        // The country list opens in a popup window, so it is found through the application shadow
        // and laid out by hand before the first row is tapped.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvCountries)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        assertEquals("United Kingdom", text(R.id.tvSelectedCountry))
        assertTrue(find<View>(R.id.llNext).isEnabled)
        click(R.id.llNext)
        awaitDestination(R.id.login)
        assertEquals("UK", Application.myPreferences!!.selectedCountry)
        assertEquals("GBP", Application.myPreferences!!.siteSettings!!.site_currency_code)
        assertNull(Application.myPreferences!!.siteSettings!!.stripe_secretkey)
    }

    @Test
    fun givenCountryAndPostcodeHomeListsRestaurantsNearIt() {
        val prefs = Application.myPreferences!!
        prefs.login_skipped(true)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(theMall)
        launch()
        awaitDestination(R.id.homepage)
        val list = find<RecyclerView>(R.id.rvRestaurant)
        await("restaurants") { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out tall enough that its rows exist as children before their names are
        // read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tvRestaurant).text.toString()
        }
        assertTrue(names.toString(), "Bella Napoli" in names)
        // A restaurant that is not near the postcode must not be listed.
        assertTrue(names.toString(), "Green Bowl" !in names)
    }

    @Test
    fun aNewerAndroidVersionOpensTheUpdateScreen() {
        Application.myPreferences!!.saveSelectedCountry("UK")
        // A server version above the app's opens the update screen; the setting is put back to 6.7
        // afterwards.
        server.store().setSiteSetting("android_version", "6.8")
        try {
            launch()
            awaitDestination(R.id.update_app)
            click(R.id.btnUpdateApp)
            assertEquals("https://play.google.com/store/apps/details?id=com.alrovik",
                shadowOf(activity).nextStartedActivity.dataString)
        } finally {
            server.store().setSiteSetting("android_version", "6.7")
        }
    }

    @Test
    fun maintenanceHoldsTheAppUntilARefreshFindsItOver() {
        Application.myPreferences!!.saveSelectedCountry("UK")
        // Remote config defaults stand in for fetched values; a refresh stays on maintenance while
        // the flag is true and goes to login once it is false.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("is_in_maintenance" to true))
        try {
            launch()
            awaitDestination(R.id.maintenance)
            click(R.id.btnRefresh)
            assertEquals(R.id.maintenance, destination())
            Firebase.remoteConfig.setDefaultsAsync(mapOf("is_in_maintenance" to false))
            click(R.id.btnRefresh)
            awaitDestination(R.id.login)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun aSignedInUserWithoutANameIsSentToCompleteTheProfile() {
        val prefs = Application.myPreferences!!
        prefs.saveSelectedCountry("UK")
        // An account with an empty last name sends launch to edit profile, with the fromAuth
        // argument set to true.
        prefs.saveLoggedInUser(account("p${System.nanoTime()}@mail.test", last = ""))
        launch()
        awaitDestination(R.id.editProfile)
        assertTrue(requireNotNull(top().arguments).getBoolean("fromAuth"))
    }
}
