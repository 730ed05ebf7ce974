/*
 * Exposes the menu-logo screen's single argument-less navigation action to the summery fragment as
 * NavDirections.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class MenuLogoFragmentDirections private constructor() {
  companion object {
    fun actionMenuLogoFragmentToSummeryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuLogoFragment_to_summeryFragment)
  }
}
