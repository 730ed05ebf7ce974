/*
 * Supplies the two navigation actions leaving the rewards screen: one without arguments to the
 * rewards history, and one to a web view carrying the page address as the "url" string. The outer
 * class has a private constructor, so callers use the companion factories.
 */
package com.alrovik.ui.rewards

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class RewardsDirections private constructor() {
    private data class ActionRewardsToWebview(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_rewards_to_webview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionRewardsToRewardsHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rewards_to_rewards_history)

        fun actionRewardsToWebview(url: String): NavDirections =
            ActionRewardsToWebview(url)
    }
}
