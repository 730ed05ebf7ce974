/*
 * Wraps each navigation action id from the postcode screen in argument-free NavDirections for
 * NavController.navigate. The private constructor leaves only the companion factories usable.
 * EnterPostcode uses the splash action after a successful lookup.
 */
package com.alrovik.ui.postcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class EnterPostcodeDirections private constructor() {
    companion object {

        fun actionPostcodeToLogin(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_postcode_to_login)
        }

        fun actionPostcodeToSplash(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_postcode_to_splash)
        }

        fun actionPostcodeToHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_postcode_to_home)
        }
    }
}
