/*
 * Drives the sign-up screen end to end through the test harness. atSignup reaches the screen from
 * login, and fill types every field. One test checks that a sign-up with a referral code goes
 * through phone verification to the postcode screen. The other checks the form's own password
 * check and then the server's refusal of an email that is already taken.
 */
package com.alrovik.auth

import android.view.View
import android.widget.EditText
import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Test

class SignupTest : AuthTest() {

    /**
     * The first name, last name and password "secret1" are fixed, so any confirm value other than
     * "secret1" makes the two password fields disagree.
     */
    private fun fill(mail: String, number: String, confirm: String) {
        type(R.id.etFirstName, "Sam")
        type(R.id.etLastName, "Cole")
        type(R.id.etEmail, mail)
        type(R.id.etMobile, number)
        type(R.id.etPassword, "secret1")
        type(R.id.etConfirmPassword, confirm)
    }

    /**
     * This must run before fill, because the sign-up fields only exist once the signup destination
     * has been reached.
     */
    private fun atSignup() {
        atLogin()
        click(R.id.signupButton)
        awaitDestination(R.id.signup)
    }

    @Test
    fun signupWithAReferralCodeVerifiesThePhoneThenAsksForThePostcode() {
        // The referral code comes from a separate account, so the new user's referred_by can be
        // compared against it later.
        val code = signedOutAccount(email()).referral_code!!
        val mail = email()
        val number = phone()
        atSignup()
        fill(mail, number, "secret1")
        type(R.id.etReferral, code)
        click(R.id.btnSignup)
        awaitDestination(R.id.phoneEmailVerification)
        // The OTP is typed only after llAfterOtpSend is shown, which is the screen's sign that a
        // code was sent.
        await("code sent") { find<View>(R.id.llAfterOtpSend).isShown }
        type(R.id.etOtp, otp(number))
        click(R.id.btnVerify)
        await("verified") { prefs.loggedInUser?.phone_verify == "true" }
        pass(3)
        awaitDestination(R.id.postcode)
        assertEquals(mail, prefs.loggedInUser!!.username)
        assertEquals(code, prefs.loggedInUser!!.referred_by)
    }

    @Test
    fun signupChecksItsFieldsAndRefusesATakenEmail() {
        val taken = email()
        signedOutAccount(taken)
        atSignup()
        fill(taken, phone(), "secret2")
        click(R.id.btnSignup)
        // "secret2" differs from "secret1", so the first tap fails on the form with this error.
        // Only the second tap sends the taken email to the server.
        assertEquals("Password does not match", find<EditText>(R.id.etConfirmPassword).error)
        type(R.id.etConfirmPassword, "secret1")
        click(R.id.btnSignup)
        await("refused") { popup() == "The email has already been taken." }
        assertEquals(R.id.signup, destination())
    }
}
