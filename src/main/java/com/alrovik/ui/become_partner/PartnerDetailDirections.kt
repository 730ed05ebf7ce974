/*
 * Supplies the partner detail screen's single argument-less navigation action to the
 * receiving-order fragment through ActionOnlyNavDirections.
 */
package com.alrovik.ui.become_partner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class PartnerDetailDirections private constructor() {
  companion object {
    fun actionPartnerDetailToRecevingOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partnerDetail_to_recevingOrderFragment)
  }
}
