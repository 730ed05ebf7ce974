/*
 * Declares one callback, nameClick, which every implementer of this navigator must provide.
 */
package com.alrovik.ui.restaurant_details

interface RestaurantDetailsNavigator {
    fun nameClick()
}
