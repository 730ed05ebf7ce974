/*
 * Saves two favourite restaurants on the server, then checks that the favourites screen lists
 * them. Tapping a heart must remove that restaurant from the list and from the server.
 */
package com.alrovik.account

import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FavouritesTest : AccountTest() {

    @Test
    fun favouritesListsTheSavedRestaurantsAndRemovesOne() {
        signedIn()
        post("alrovik/favourite-restaurants", "restaurant_id" to "1", "is_favourite" to "1")
        post("alrovik/favourite-restaurants", "restaurant_id" to "2", "is_favourite" to "1")
        openProfileItem("My Favourites", R.id.favouriteRestaurants)
        row(R.id.rvRestaurants, "Spice Route")
        row(R.id.rvRestaurants, "Bella Napoli").findViewById<android.view.View>(R.id.ivFavouriteImage).performClick()
        await("removed") { toast() == "Bella Napoli has been removed from favourites" }
        val list = find<androidx.recyclerview.widget.RecyclerView>(R.id.rvRestaurants)
        // The list has already shrunk by the time the removal toast shows.
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(get("alrovik/favourite-restaurants").contains("Bella Napoli"))
    }
}
