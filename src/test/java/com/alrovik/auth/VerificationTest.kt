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
        // When verifying an email, etPhoneNumber holds the email address.
        assertEquals(mail, text(R.id.etPhoneNumber))
        val first = otp(mail)
        click(R.id.tvResendOtp)
        // A resend issues a new code, and the newest code is the one entered.
        await("a new code") { otp(mail) != first }
        type(R.id.etOtp, otp(mail))
        click(R.id.btnVerify)
        awaitDestination(R.id.editProfile)
        // Awaited because the label updates only after returning to editProfile.
        await("shown verified") { text(R.id.tvVerifyEmail) == "Verified" }
        assertEquals("true", prefs.loggedInUser!!.email_verify)
    }
}
