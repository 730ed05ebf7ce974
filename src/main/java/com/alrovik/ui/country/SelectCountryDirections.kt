/*
 * Supplies the argument-free navigation action from the country screen to the splash destination.
 */
package com.alrovik.ui.country

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class SelectCountryDirections private constructor() {
  companion object {
    fun actionCountryToSplash(): NavDirections = ActionOnlyNavDirections(R.id.action_country_to_splash)
  }
}
