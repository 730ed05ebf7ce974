/*
 * Callbacks for the verification screen's send, resend, verify and skip actions.
 */
package com.alrovik.ui.phone_email_verification

interface PhoneEmailVerificationNavigator {
    fun btnSendOtpClick()
    fun tvResendClick()
    fun btnVerifyClick()
    fun skipClick()
}
