/*
 * Covers both password paths: a forgotten password reset from the login screen with an emailed
 * code, and a signed-in change from My Details that checks the current password first. Each test
 * ends by logging in on the server, where only the new password works.
 */
package com.alrovik.auth

import android.view.View
import android.widget.EditText
import com.alrovik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PasswordTest : AuthTest() {

    @Test
    fun aForgottenPasswordIsResetWithAnEmailCode() {
        val mail = email()
        signedOutAccount(mail)
        atLogin()
        click(R.id.tvForgotPass)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etDialogEmail).setText(mail)
        dialog.findViewById<View>(R.id.tvSubmit).performClick()
        // The code field appears only after the server has sent the code, so it is awaited before
        // the code is read.
        await("code field") { dialog.findViewById<View>(R.id.llDialogOtp).isShown }
        dialog.findViewById<EditText>(R.id.etDialogOtp).setText(otp(mail))
        dialog.findViewById<View>(R.id.tvSubmit).performClick()
        awaitDestination(R.id.changePassword)
        assertEquals("Create new password", text(R.id.tvTitle))
        type(R.id.etNewPassword, "newpass1")
        type(R.id.etConfirmNewPassword, "newpass1")
        click(R.id.btnUpdate)
        // After the reset, the app moves on to the postcode screen.
        awaitDestination(R.id.postcode)
        assertEquals(400, post("alrovik/users/login", "username" to mail, "password" to "secret1"))
        assertEquals(200, post("alrovik/users/login", "username" to mail, "password" to "newpass1"))
    }

    @Test
    fun changePasswordChecksTheCurrentOneAndSavesTheNew() {
        val mail = email()
        prefs.saveLoggedInUser(account(mail))
        openMyDetails()
        click(R.id.tvChangePassword)
        awaitDestination(R.id.changePassword)
        type(R.id.etOldPassword, "wrong11")
        type(R.id.etNewPassword, "newpass1")
        type(R.id.etConfirmNewPassword, "newpass1")
        click(R.id.btnUpdate)
        // The server rejects the wrong current password, so this toast comes after a round trip.
        await("wrong current refused") { toast() == "Your current password is incorrect." }
        type(R.id.etOldPassword, "newpass1")
        click(R.id.btnUpdate)
        // The same current and new password are refused with no wait needed.
        assertEquals("Current password and New password can't be same", toast())
        type(R.id.etOldPassword, "secret1")
        click(R.id.btnUpdate)
        awaitDestination(R.id.editProfile)
        assertEquals("Password changed successfully", toast())
        assertEquals(200, post("alrovik/users/login", "username" to mail, "password" to "newpass1"))
    }
}
