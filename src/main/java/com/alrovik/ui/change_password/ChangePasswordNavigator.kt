/*
 * Click callbacks for the confirm, new and old password eye icons.
 */
package com.alrovik.ui.change_password

interface ChangePasswordNavigator {
    fun ivConfirmEyeOnClick()
    fun ivNewEyeOnClick()
    fun ivOldEyeOnClick()
}
