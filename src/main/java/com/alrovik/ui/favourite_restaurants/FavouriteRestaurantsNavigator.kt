/*
 * Navigation callbacks for the favourites screen; it declares no members.
 */
package com.alrovik.ui.favourite_restaurants

interface FavouriteRestaurantsNavigator {

}
