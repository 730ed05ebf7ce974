/*
 * Builds NavDirections with no arguments for the action_restaurant_details_to_editProfile id; the
 * private constructor leaves the companion function as the only entry point.
 */
package com.alrovik.ui.restaurant_details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class RestaurantDetailDirections private constructor() {
  companion object {
    fun actionRestaurantDetailsToEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_restaurant_details_to_editProfile)
  }
}
