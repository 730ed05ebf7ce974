package com.alrovik.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.AppTest
import com.alrovik.R
import com.alrovik.data.model.Postcode
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun freshStartReadsSiteSettingsAndRoutesToLogin() {
        launch()
        awaitDestination(R.id.login)
        assertEquals("GBP", Application.myPreferences!!.siteSettings!!.site_currency_code)
    }

    @Test
    fun givenCountryAndPostcodeHomeListsRestaurantsNearIt() {
        val prefs = Application.myPreferences!!
        prefs.login_skipped(true)
        prefs.saveSelectedCountry("UK")
        prefs.saveCurrentPostcode(Postcode("SW1A 1AA", "The Mall", "London", "Westminster", "51.501009", "-0.141588"))
        launch()
        awaitDestination(R.id.homepage)
        val list = find<RecyclerView>(R.id.rvRestaurant)
        await("restaurants") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tvRestaurant).text.toString()
        }
        assertTrue(names.toString(), "Bella Napoli" in names)
        assertTrue(names.toString(), "Green Bowl" !in names)
    }
}
