package com.alrovik.ui.help

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

class HelpMainDirections private constructor() {
  /**
   * The FAQ answers are passed as a single string argument under the key "accountAnswer", which
   * the receiving screen must read with that same key.
   */
  private data class ActionHelpMainToHelpFAQFragment(
    val accountAnswer: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_helpMain_to_helpFAQFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountAnswer", this.accountAnswer)
      return result
    }
  }

  companion object {
    /**
     * These actions carry no arguments, so a plain action-id direction is enough.
     */
    fun actionHelpMainToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpMain_to_login)

    fun actionHelpMainToHelpFAQFragment(accountAnswer: String): NavDirections =
        ActionHelpMainToHelpFAQFragment(accountAnswer)

    fun actionHelpMainToSelectRestaurant(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpMain_to_SelectRestaurant)

    fun actionHelpMainToTiffintomchat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_helpMain_to_tiffintomchat)
  }
}
