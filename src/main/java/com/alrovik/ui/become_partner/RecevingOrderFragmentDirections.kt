/*
 * Supplies the argument-free navigation action from the order-receiving screen to the company
 * details screen.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class RecevingOrderFragmentDirections private constructor() {
  companion object {
    fun actionRecevingOrderFragmentToCompanydetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recevingOrderFragment_to_companydetail)
  }
}
