/*
 * Builds the navigation actions that leave the splash screen, each tied to an action id in the
 * navigation graph. Every action but one carries no arguments and uses ActionOnlyNavDirections;
 * the profile-edit action carries a fromAuth flag.
 */
package com.alrovik.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class SplashDirections private constructor() {
  private data class ActionSplashToProfileEdit(
    val fromAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_profile_edit

    /**
     * Builds a new Bundle on every read; the "fromAuth" key must match the argument name the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromAuth", this.fromAuth)
        return result
      }
  }

  companion object {
    fun actionSplashToCountry(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_country)

    fun actionSplashToUpdateApp(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_update_app)

    fun actionSplashToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_login)

    fun actionSplashToPostcode(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_postcode)

    fun actionSplashToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_home)

    fun actionSplashToMaintenance(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_to_maintenance)

    fun actionSplashToProfileEdit(fromAuth: Boolean): NavDirections = ActionSplashToProfileEdit(fromAuth)
  }
}
