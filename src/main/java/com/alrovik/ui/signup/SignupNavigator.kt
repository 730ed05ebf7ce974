/*
 * Navigator contract for the signup view model, requiring one signup-click handler.
 */
package com.alrovik.ui.signup

interface SignupNavigator {
    fun onSignupClick()
}
