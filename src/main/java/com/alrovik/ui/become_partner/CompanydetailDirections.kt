/*
 * Holds the generated navigation action that leads from the company detail screen to the menu logo
 * screen.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class CompanydetailDirections private constructor() {
  companion object {
    fun actionCompanydetailToMenuLogoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_companydetail_to_menuLogoFragment)
  }
}
