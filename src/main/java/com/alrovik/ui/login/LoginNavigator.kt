/*
 * Declares eight no-argument callbacks for login screen actions, implemented by its navigator.
 */
package com.alrovik.ui.login

interface LoginNavigator {
    fun onForgotPasswordClick()
    fun onSignUpClicked()
    fun onSignInClicked()
    fun onGoogleButtonClicked()
    fun onFbButtonClicked()
    fun onSkipTextClicked()
    fun onCountryClick()
    fun onSendOtpClicked()
}
