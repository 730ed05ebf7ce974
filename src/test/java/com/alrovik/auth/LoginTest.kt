/*
 * Drives the login screen end to end against the test server and checks what the preferences, the
 * Room basket and navigation hold afterwards. Each test builds its own account with a fresh email
 * or phone and starts at login, except the expired-token test, which seeds a session and launches
 * the app. The paths covered are: email login with remember-me, field checks and a wrong password,
 * phone login by OTP with a resend, an unverified phone detour, Google and Facebook sign-in
 * cancelled, an expired session, and choosing the country. Every successful login must land on the
 * postcode screen.
 */
package com.alrovik.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.ui.base.Application
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AuthTest() {

    /**
     * Reads the local basket on a separate thread and blocks on the result, because Room rejects
     * queries on the main thread unless it is configured otherwise.
     */
    private fun roomBasket(): List<CartItem> = Executors.newSingleThreadExecutor()
        .submit<List<CartItem>> { Application.appDatabase!!.cartDao()!!.getAll() }.get()

    @Test
    fun emailLoginRemembersTheUserStoresItsTokensAndRefillsTheBasket() {
        val mail = email()
        account(mail)
        // The signup token is kept so the test can later show that logging in issues a different
        // one.
        val signupToken = prefs.headerTokens["x-token"]
        // Puts one cart line on the server before logging out, so the basket can only reach Room
        // again through the login refill.
        post("alrovik/cart/cart-bulk", "carts" to """[{"menu_id":1001,"quantity":2,"menu_price":8.5}]""")
        prefs.logout()
        atLogin()
        type(R.id.etEmail, mail)
        type(R.id.etPassword, "secret1")
        click(R.id.cvRemember)
        click(R.id.btnSignin)
        awaitDestination(R.id.postcode)
        assertEquals(mail, prefs.loggedInUser!!.username)
        // Remember-me keeps the username but neither stored record carries the password.
        assertEquals(mail, prefs.rememberDetails!!.username)
        assertNull(prefs.rememberDetails!!.password)
        assertNull(prefs.loggedInUser!!.password)
        assertNotEquals(signupToken, prefs.headerTokens["x-token"])
        // The refill arrives asynchronously, so the test polls Room until the basket is non-empty
        // before comparing its contents.
        await("basket refilled") { roomBasket().isNotEmpty() }
        // Exactly the line posted before logout comes back: menu 1001 with quantity 2.
        assertEquals(listOf(1001 to 2), roomBasket().map { it.menu_id to it.quantity })
    }

    @Test
    fun loginChecksItsFieldsAndRejectsAWrongPassword() {
        val mail = email()
        signedOutAccount(mail)
        atLogin()
        // An empty form is checked one field at a time: the email error shows first, and the
        // password error shows only once an email is typed.
        click(R.id.btnSignin)
        assertEquals("Please enter email", find<TextInputLayout>(R.id.tilEmail).error)
        type(R.id.etEmail, mail)
        click(R.id.btnSignin)
        assertEquals("Please enter password", find<TextInputLayout>(R.id.tilPassword).error)
        type(R.id.etPassword, "wrong-one")
        click(R.id.btnSignin)
        await("error popup") { popup() == "Invalid email or password." }
        // After the rejection the app stays on login and no user is saved.
        assertEquals(R.id.login, destination())
        assertNull(prefs.loggedInUser)
    }

    @Test
    fun phoneLoginSendsAnOtpResendsItAfterTheTimerAndSignsIn() {
        val number = phone()
        signedOutAccount(email(), number)
        atLogin()
        // Tab index 1 is the phone form; signing in there before an OTP is sent only raises a
        // toast.
        find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        click(R.id.btnSignin)
        assertEquals("Please send otp", toast())
        type(R.id.etPhone, number)
        click(R.id.btnSendOtp)
        await("code field") { find<View>(R.id.otpView).isShown }
        val first = otp(number)
        // The resend link starts disabled; after 32 passes the send button reads Resend Otp and
        // the link is enabled, so 32 covers the countdown.
        assertFalse(find<View>(R.id.tvResendOtp).isEnabled)
        pass(32)
        assertEquals("Resend Otp", text(R.id.btnSendOtp))
        assertTrue(find<View>(R.id.tvResendOtp).isEnabled)
        click(R.id.tvResendOtp)
        await("second code") { otp(number) != first }
        // The first code is tried after a resend and is refused, which shows that resending
        // invalidates the earlier code.
        type(R.id.otpView, first)
        click(R.id.btnSignin)
        await("old code rejected") { toast() == "The OTP is invalid or has expired." }
        type(R.id.otpView, otp(number))
        click(R.id.btnSignin)
        awaitDestination(R.id.postcode)
        assertEquals(number, prefs.loggedInUser!!.phone_number)
    }

    @Test
    fun anUnverifiedPhoneIsVerifiedByOtpBeforeLoginGoesOn() {
        val mail = email()
        val number = phone()
        signedOutAccount(mail, number)
        atLogin()
        type(R.id.etEmail, mail)
        type(R.id.etPassword, "secret1")
        click(R.id.btnSignin)
        // The account was created with a phone number but logging in by email still diverts to
        // verification; the OTP is sent without any tap.
        awaitDestination(R.id.phoneEmailVerification)
        await("code sent") { find<View>(R.id.llAfterOtpSend).isShown }
        type(R.id.etOtp, "000000")
        click(R.id.btnVerify)
        await("wrong code rejected") { popup() == "The OTP is invalid or has expired." }
        type(R.id.etOtp, otp(number))
        click(R.id.btnVerify)
        // Success is read from the saved user's phone_verify flag, held as the string "true"; the
        // move on to postcode follows only after pass(3).
        await("verified") { prefs.loggedInUser?.phone_verify == "true" }
        pass(3)
        awaitDestination(R.id.postcode)
    }

    @Test
    fun googleSignInStartsThePlayServicesIntentAndACancelStaysOnLogin() {
        atLogin()
        click(R.id.gplusButton)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Only the action prefix is checked, so any Play Services auth intent passes.
        assertTrue(started.intent.action!!.startsWith("com.google.android.gms.auth."))
        // Feeding back RESULT_CANCELED with no data must leave the user on login with nothing
        // saved.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        await { true }
        assertEquals(R.id.login, destination())
        assertNull(prefs.loggedInUser)
    }

    @Test
    fun facebookSignInOpensFacebooksLoginAndACancelStaysOnLogin() {
        atLogin()
        click(R.id.fbButton)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        await { true }
        assertEquals(R.id.login, destination())
        assertNull(prefs.loggedInUser)
    }

    @Test
    fun anExpiredTokenEndsTheSessionAtStart() {
        prefs.saveSelectedCountry("UK")
        prefs.saveLoggedInUser(account(email()))
        // Tokens the server treats as expired, paired with a saved user and country, so launch
        // goes past the country screen and the session check runs.
        prefs.saveHeaderTokens("xt_expired", "xr_expired")
        launch()
        awaitDestination(R.id.login)
        assertNull(prefs.loggedInUser)
        // Launch clears the stored user and reports the expiry in a toast.
        assertEquals("Session expired. Please login again!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCountryIsChosenFromLogin() {
        atLogin()
        click(R.id.llCountry)
        awaitDestination(R.id.country)
        // United Kingdom is preselected; choosing India saves the code "IN" and returns to login.
        assertEquals("United Kingdom", text(R.id.tvSelectedCountry))
        click(R.id.llIndia)
        click(R.id.llNext)
        awaitDestination(R.id.login)
        assertEquals("IN", prefs.selectedCountry)
    }
}
