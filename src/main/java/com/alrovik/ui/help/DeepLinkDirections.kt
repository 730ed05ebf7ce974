/*
 * Builds the fixed navigation actions that DeepLink uses, one factory per destination. Each
 * factory wraps an action id from R.id in an ActionOnlyNavDirections with no arguments. The
 * private constructor leaves the companion functions as the only way in, so callers write
 * DeepLinkDirections.actionDeepLinkToHome() and the like.
 */
package com.alrovik.ui.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class DeepLinkDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments, so each target screen receives an empty
     * argument bundle.
     */
    fun actionDeepLinkToWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_wallet)

    fun actionDeepLinkToReservationHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLink_to_reservationHistory)

    /**
     * DeepLink uses this whenever it checks loggedInUser and finds it null.
     */
    fun actionDeepLinkToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_login)

    fun actionDeepLinkToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_profile)

    fun actionDeepLinkToAddressBook(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLink_to_addressBook)

    fun actionDeepLinkToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_home)

    fun actionDeepLinkToCredit(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_credit)

    fun actionDeepLinkToEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLink_to_editProfile)

    fun actionDeepLinkToNotification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLink_to_notification)

    fun actionDeepLinkToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_deepLink_to_setting)

    fun actionDeepLinkToOrderHistoryTabs(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepLink_to_orderHistoryTabs)
  }
}
