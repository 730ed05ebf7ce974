/*
 * Checks that logging out from settings clears the stored user, the default payment method and the
 * basket. Also checks that deleting the account signs out and makes the server refuse its password
 * login.
 */
package com.alrovik.account

import com.alrovik.R
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.PaymentMethod
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread

class SettingsTest : AccountTest() {

    private fun basketSize(): Int {
        var n = 0
        // The cart is read on a separate thread and joined, so the count is set before it is
        // returned.
        thread { n = Application.appDatabase!!.cartDao().all.size }.join()
        return n
    }

    @Test
    fun logOutClearsTheUserAndTheBasket() {
        signedIn()
        Application.myPreferences!!.saveDefaultPaymentMethod(PaymentMethod().apply { type = "cod" })
        // A basket item is written the same way before launch, so logout has something to clear.
        thread { Application.appDatabase!!.cartDao().insertAll(CartItem(menu_id = 1001, res_id = 1, menu_name = "Margherita", quantity = 2)) }.join()
        openTab(R.id.setting)
        click(R.id.cvLogout)
        clickInDialog(R.id.tvConfirm)
        awaitDestination(R.id.login)
        assertEquals("Logout successfully", toast())
        assertNull(Application.myPreferences!!.loggedInUser)
        assertNull(Application.myPreferences!!.defaultPaymentMethod)
        // The basket is cleared after the screen changes, so it is awaited.
        await("basket emptied") { basketSize() == 0 }
    }

    @Test
    fun deletingTheAccountSignsOutAndItCannotLogInAgain() {
        val user = signedIn()
        openTab(R.id.setting)
        click(R.id.cvDeleteAccount)
        clickInDialog(R.id.tvConfirm)
        awaitDestination(R.id.login)
        assertNull(Application.myPreferences!!.loggedInUser)
        // Goes through attempt, which returns the error code and body instead of failing on 400.
        val (code, body) = attempt("alrovik/users/login", "username" to user.username, "password" to "secret1")
        assertEquals(400, code)
        assertTrue(body, body.contains("This account has been deleted."))
    }
}
