/*
 * Covers My Details changing a contact detail in two cases: a verified phone replaced by a new
 * number, and an email added to an account made by phone login. Each shows Not Verified after
 * saving and Verified again once the code the server recorded is entered on the verification
 * screen.
 */
package com.alrovik.account

import com.alrovik.R
import com.alrovik.data.model.User
import com.google.gson.Gson
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Test

class EditProfileTest : AccountTest() {

    @Test
    fun editProfileSavesAChangedPhoneWhichThenNeedsVerifying() {
        val user = signedIn(phone = "07700900111")
        // The phone is verified through the server before the screen opens, so it starts as
        // Verified.
        post("alrovik/users/${user.id}/send-otp-both", "verify_type" to "phone")
        post("alrovik/users/${user.id}/verify-otp-both", "verify_type" to "phone",
            "otp" to server.store().lastOtp("07700900111"))
        openProfileItem("My Details", R.id.editProfile)
        await("profile") { text(R.id.tvVerifyPhone) == "Verified" }
        type(R.id.etLastName, "Lane")
        type(R.id.etPhone, "07700900222")
        click(R.id.btnUpdate)
        await("saved") { text(R.id.tvVerifyPhone) == "Not Verified" }
        assertEquals("Hi, Ann Lane", text(R.id.tvUserNameSub))
        // The saved profile is also written back into the stored user.
        assertEquals("07700900222", Application.myPreferences!!.loggedInUser!!.phone_number)

        click(R.id.tvVerifyPhone)
        awaitDestination(R.id.phoneEmailVerification)
        // The code is sent after navigation, so the test waits until the server has recorded one
        // for the new number.
        await("code sent") { server.store().lastOtp("07700900222") != null }
        type(R.id.etOtp, server.store().lastOtp("07700900222"))
        click(R.id.btnVerify)
        awaitDestination(R.id.editProfile)
        await("verified") { text(R.id.tvVerifyPhone) == "Verified" }
    }

    @Test
    fun aPhoneLoginAddsAnEmailWhichThenNeedsVerifying() {
        val phone = "07700900333"
        // The first login call only asks for a code. The second sends the code back and answers
        // the user, which is then stored as the logged-in user.
        post("alrovik/users/login", "login_type" to "otp", "phone_number" to phone)
        val user = stored(Gson().fromJson(post("alrovik/users/login", "login_type" to "otp",
            "phone_number" to phone, "otp" to server.store().lastOtp(phone)), User::class.java))
        // Names are set on the server, and the awaited first name shows the profile has loaded.
        post("alrovik/users/${user.id}", "first_name" to "Cy", "last_name" to "Moss")
        openProfileItem("My Details", R.id.editProfile)
        await("profile") { text(R.id.etFirstName) == "Cy" }
        type(R.id.etEmail, "cy.moss@mail.test")
        click(R.id.btnUpdate)
        // The new email becomes the stored user's username.
        await("saved") { Application.myPreferences!!.loggedInUser!!.username == "cy.moss@mail.test" }
        assertEquals("Not Verified", text(R.id.tvVerifyEmail))
        click(R.id.tvVerifyEmail)
        awaitDestination(R.id.phoneEmailVerification)
        await("code sent") { server.store().lastOtp("cy.moss@mail.test") != null }
        type(R.id.etOtp, server.store().lastOtp("cy.moss@mail.test"))
        click(R.id.btnVerify)
        awaitDestination(R.id.editProfile)
        await("verified") { text(R.id.tvVerifyEmail) == "Verified" }
    }
}
