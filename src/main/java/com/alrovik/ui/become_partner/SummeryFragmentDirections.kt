/*
 * Supplies the single navigation action from the summary screen to the restaurant agreement
 * screen. The private constructor leaves the companion factory as the only entry point.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class SummeryFragmentDirections private constructor() {
    companion object {
        fun actionSummeryFragmentToRestaurantAgreementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_summeryFragment_to_restaurantAgreementFragment)
    }
}
