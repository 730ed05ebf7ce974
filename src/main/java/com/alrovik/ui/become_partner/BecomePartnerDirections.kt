/*
 * Supplies the navigation action from the become-partner screen to partner detail, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class BecomePartnerDirections private constructor() {
  companion object {
    fun actionBecomePartnerToPartnerDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_becomePartner_to_partnerDetail)
  }
}
