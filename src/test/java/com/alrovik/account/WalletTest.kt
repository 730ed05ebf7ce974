/*
 * Exercises the wallet screen: adding cards through the add-card form, choosing a card or cash as
 * the default payment method, deleting cards, and refusing a declined card. withPayments turns
 * payment success on only around the card additions and back off in finally.
 */
package com.alrovik.account

import android.view.View
import com.alrovik.R
import com.alrovik.ui.base.Application
import com.stripe.android.Stripe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class WalletTest : AccountTest() {

    private fun addCard(number: String) {
        click(R.id.ivAddCard)
        awaitDestination(R.id.addCard)
        type(R.id.etCardNumber, number)
        type(R.id.etCardHolder, "Ann Lee")
        type(R.id.etExpDate, "12/30")
        type(R.id.etCvv, "123")
        // Saving returns to the wallet screen, which callers then await or check through the card
        // list.
        click(R.id.btnSave)
    }

    private fun withPayments(block: () -> Unit) {
        Stripe.setPaymentsSucceed(true)
        try { block() } finally { Stripe.setPaymentsSucceed(false) }
    }

    @Test
    fun walletAddsACardAndMakesItTheDefaultMethod() {
        signedIn()
        openProfileItem("Wallet", R.id.wallet)
        withPayments { addCard("4242 4242 4242 4242") }
        awaitDestination(R.id.wallet)
        // Tapping a card row makes it the default, stored with type stripe.
        row(R.id.rvCards, "**** 4242").findViewById<View>(R.id.llCard).performClick()
        val default = Application.myPreferences!!.defaultPaymentMethod!!
        assertEquals("stripe", default.type)
        assertEquals(View.VISIBLE, find<View>(R.id.tvCardDefault).visibility)
        click(R.id.cvCod)
        assertEquals("cod", Application.myPreferences!!.defaultPaymentMethod!!.type)
        assertEquals(View.VISIBLE, find<View>(R.id.tvCashDefault).visibility)
    }

    @Test
    fun deletingTheCardInUseDropsTheDefaultButAnotherCardDoesNot() {
        signedIn()
        openProfileItem("Wallet", R.id.wallet)
        withPayments {
            addCard("4242 4242 4242 4242")
            row(R.id.rvCards, "**** 4242")
            // The first card's row is awaited first, so the second add starts only after the first
            // card was saved and listed.
            addCard("5555 5555 5555 4444")
        }
        row(R.id.rvCards, "**** 4444")
        row(R.id.rvCards, "**** 4242").findViewById<View>(R.id.llCard).performClick()
        row(R.id.rvCards, "**** 4444").findViewById<View>(R.id.llDelete).performClick()
        clickInDialog(R.id.tvConfirm)
        await("first delete") { find<androidx.recyclerview.widget.RecyclerView>(R.id.rvCards).adapter!!.itemCount == 1 }
        // Deleting a card that is not the default leaves the default card in place.
        assertEquals("4242", Application.myPreferences!!.defaultPaymentMethod!!.card_number)
        row(R.id.rvCards, "**** 4242").findViewById<View>(R.id.llDelete).performClick()
        clickInDialog(R.id.tvConfirm)
        // Deleting the default card clears the stored default, and the screen then marks cash as
        // the default.
        await("card in use deleted") { toast() == "Card removed successfully" && Application.myPreferences!!.defaultPaymentMethod == null }
        assertEquals(View.VISIBLE, find<View>(R.id.tvCashDefault).visibility)
    }

    @Test
    fun aDeclinedCardIsNotSaved() {
        signedIn()
        openProfileItem("Wallet", R.id.wallet)
        // There is no payments switch here, and this card number is expected to be declined.
        addCard("4000 0000 0000 0002")
        await("declined") { toast() == "Your card was declined." }
        assertFalse(get("alrovik/cards").contains("0002"))
    }
}
