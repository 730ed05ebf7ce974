/*
 * Builds the navigation action from the agreement screen to the thank-you screen; the private
 * constructor leaves only the companion factory usable.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class RestaurantAgreementFragmentDirections private constructor() {
  companion object {
    fun actionRestaurantAgreementFragmentToThankYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_restaurantAgreementFragment_to_thankYouFragment)
  }
}
