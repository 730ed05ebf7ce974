/*
 * Builds navigation directions for leaving the change-password screen, each wrapping one action ID
 * with no arguments.
 */
package com.alrovik.ui.change_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

/**
 * The private constructor leaves the companion's factory functions as the only entry points.
 */
class ChangePasswordDirections private constructor() {
    companion object {
        fun actionChangePasswordToPostcode(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_changePassword_to_postcode)
        }

        fun actionChangePasswordToHome(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_changePassword_to_home)
        }
    }
}
