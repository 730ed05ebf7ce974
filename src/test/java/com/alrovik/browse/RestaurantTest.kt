/*
 * Checks a restaurant's detail tabs, its favourite toggle and sharing. A helper taps a tab and
 * waits until that tab's child fragment has text on screen, then returns the text it read. The
 * favourite state is checked against the API for the signed-in user, and a guest who taps the
 * favourite is sent to login.
 */
package com.alrovik.browse

import android.content.Intent
import com.alrovik.R
import com.alrovik.ui.offers.RestaurantOffersFragment
import com.alrovik.ui.restaurant_info.RestaurantInfoFragment
import com.alrovik.ui.review.RestaurantReviewsFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RestaurantTest : BrowseTest() {

    /**
     * Taps the tab and, on each pass of the wait, re-lays out the page and reads every text in the
     * first child fragment of the given type. The list from the last pass is returned once it
     * holds a non-blank entry; if the fragment is absent the list stays empty and the wait goes
     * on.
     */
    private fun page(tab: Int, type: Class<*>): List<String> {
        tap(find<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view)
        var shown = emptyList<String>()
        await("tab $tab") {
            layout()
            shown = top().childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.let { texts(it) }.orEmpty()
            shown.any { it.isNotBlank() }
        }
        return shown
    }

    @Test
    fun detailsShowInfoReviewsOffersAndShareAndAFavouriteGoesOnAndOff() {
        val user = signIn()
        home()
        openRestaurant("Bella Napoli")

        // Tabs 1, 2 and 3 hold the info, the reviews and the offers.
        val info = page(1, RestaurantInfoFragment::class.java)
        assertTrue(info.toString(), info.containsAll(listOf("21 Frith Street", "020 7946 0101")))
        val reviews = page(2, RestaurantReviewsFragment::class.java)
        assertTrue(reviews.toString(), "Based on 3 reviews from customers" in reviews && "Best margherita in Soho, arrived piping hot." in reviews)
        val offers = page(3, RestaurantOffersFragment::class.java)
        assertTrue(offers.toString(), offers.any { it.startsWith("Get 20% OFF") } && "Get 1 FREE Tiramisu" in offers)

        // Returns to the first tab before using the favourite and share icons.
        tap(find<TabLayout>(R.id.tabLayout).getTabAt(0)!!.view)
        // Reads the user's favourite restaurant ids from the API, so the check covers the server
        // and not just the screen.
        fun favourites() = runBlocking { api.callFavouriteRestaurantsApi("${user.id}") }.body()!!.map { it.restaurant!!.id }
        tap(R.id.ivFavouriteImage)
        assertEquals("Bella Napoli has been added to favourites", toast())
        // Each tap shows its toast at once, while the server change is polled for: first the list
        // holds only restaurant 1, then it is empty.
        await("favourite saved") { favourites() == listOf(1) }
        tap(R.id.ivFavouriteImage)
        assertEquals("Bella Napoli has been removed from favourites", toast())
        await("favourite dropped") { favourites().isEmpty() }

        tap(R.id.ivShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share opens a chooser that wraps the real intent, so the text is read from the inner
        // intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Checkout Bella Napoli restaurant"))
    }

    @Test
    fun aGuestTappingTheFavouriteIsSentToLogIn() {
        home()
        openRestaurant("Bella Napoli")
        tap(R.id.ivFavouriteImage)
        awaitDestination(R.id.login)
    }
}
