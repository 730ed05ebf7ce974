/*
 * Maps each navigation out of the settings screen to a NavDirections object. Each object holds
 * only the resource id of its action, with no arguments, for a NavController to follow.
 */
package com.alrovik.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

/**
 * The private constructor means this class is never instantiated; callers use the companion
 * factories, and each call returns a fresh object.
 */
class SettingDirections private constructor() {
    companion object {
        fun actionSettingToAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_about)

        fun actionSettingToHelpMain(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_helpMain)

        fun actionSettingToFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_feedback)

        fun actionSettingToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_login)

        fun actionSettingToNotification(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_notification)

        fun actionSettingToBecomePartner(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_becomePartner)
    }
}
