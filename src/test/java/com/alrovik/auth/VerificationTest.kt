/*
 * Checks the edit-profile verification flow for email and phone: an OTP is sent on arrival, it can
 * be resent or sent to a changed number, and a correct code returns to edit profile, which shows
 * the field as Verified and marks the saved user.
 */
package com.alrovik.auth

import android.view.View
import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Test

class VerificationTest : AuthTest() {

    @Test
    fun editProfileVerifiesTheEmailByAResentOtpAndShowsItVerified() {
        val mail = email()
        prefs.saveLoggedInUser(account(mail))
        openMyDetails()
        assertEquals("Not Verified", text(R.id.tvVerifyEmail))
        click(R.id.tvVerifyEmail)
        awaitDestination(R.id.phoneEmailVerification)
        await("code sent") { find<View>(R.id.llAfterOtpSend).isShown }
        // For email verification the contact field is filled with the account's email.
        assertEquals(mail, text(R.id.etPhoneNumber))
        val first = otp(mail)
        click(R.id.tvResendOtp)
        // A resend must produce a different code, and only the latest one is then entered.
        await("a new code") { otp(mail) != first }
        type(R.id.etOtp, otp(mail))
        click(R.id.btnVerify)
        awaitDestination(R.id.editProfile)
        await("shown verified") { text(R.id.tvVerifyEmail) == "Verified" }
        assertEquals("true", prefs.loggedInUser!!.email_verify)
    }

    @Test
    fun aChangedPhoneNumberIsSavedAndTheCodeGoesToIt() {
        val mail = email()
        prefs.saveLoggedInUser(account(mail, phone = phone()))
        openMyDetails()
        click(R.id.tvVerifyPhone)
        awaitDestination(R.id.phoneEmailVerification)
        await("code sent") { find<View>(R.id.llAfterOtpSend).isShown }
        // After pass(31) the send button is used again, this time for a new number.
        pass(31)
        val number = phone()
        type(R.id.etPhoneNumber, number)
        click(R.id.btnSend)
        // Polls the server store until a code has been issued for the new number.
        await("a code to the new number") { server.store().lastOtp(number) != null }
        type(R.id.etOtp, otp(number))
        click(R.id.btnVerify)
        awaitDestination(R.id.editProfile)
        await("shown verified") { text(R.id.tvVerifyPhone) == "Verified" }
        // The verified number replaces the old one in the saved user.
        assertEquals(number, prefs.loggedInUser!!.phone_number)
    }
}
