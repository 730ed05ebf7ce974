/*
 * Builds the navigation actions from the profile screen to its sub-screens, each as a
 * NavDirections that carries no arguments.
 */
package com.alrovik.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

/**
 * The private constructor leaves the companion functions as the only way in, so no instance is
 * ever created.
 */
class ProfileDirections private constructor() {
  companion object {
    /**
     * Each factory wraps one action id in ActionOnlyNavDirections, so the destination receives no
     * arguments, and each call returns a new object.
     */
    fun actionProfileToEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_editProfile)

    fun actionProfileToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_login)

    fun actionProfileToFavouriteRestaurants(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_favouriteRestaurants)

    fun actionProfileToOrderHistoryTabs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_orderHistoryTabs)

    fun actionProfileToReservationHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_reservationHistory)

    fun actionProfileToAddressBook(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_addressBook)

    fun actionProfileToWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_wallet)

    fun actionProfileToCredit(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_credit)

    fun actionProfileToRewards(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_rewards)
  }
}
