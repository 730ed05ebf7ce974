/*
 * Checks the credit screen's top-up with a card already saved on the server. A preset amount that
 * is paid raises the balance and adds a history row. An amount under the minimum, or one that is
 * not paid, leaves the wallet untouched.
 */
package com.alrovik.account

import android.widget.EditText
import com.alrovik.R
import com.stripe.android.Stripe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CreditTest : AccountTest() {

    private fun openCreditWithACard() {
        signedIn()
        // The card is saved straight on the server so the screen opens with it, as the masked
        // number awaited below shows.
        post("alrovik/cards", "stripe_token_id" to "pm_saved_4242", "card_number" to "4242",
            "card_brand" to "Visa", "exp_month" to "12", "exp_year" to "2030")
        openProfileItem("Alrovik Credit", R.id.credit)
        await("card") { text(R.id.tvCardNumber) == "**** 4242" }
    }

    @Test
    fun creditTopsUpByCardAndListsIt() {
        openCreditWithACard()
        assertEquals("Balance: £0.00", text(R.id.tvBalance))
        click(R.id.rb20)
        Stripe.setPaymentsSucceed(true)
        // Payment success is switched back off in finally, even when the await fails.
        try {
            click(R.id.btnAdd)
            await("top-up") { text(R.id.tvBalance) == "Balance: £20.00" }
        } finally {
            Stripe.setPaymentsSucceed(false)
        }
        row(R.id.rvTransactionHistory, "Credit added")
    }

    @Test
    fun aTopUpBelowTheMinimumOrNotPaidAddsNothing() {
        openCreditWithACard()
        click(R.id.rbEdit)
        // The custom amount is typed into the dialog that the edit option opens.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etFundAmount).setText("2.00")
        clickInDialog(R.id.tvConfirm)
        click(R.id.btnAdd)
        assertEquals("Minimum wallet amount should be £5.00", toast())
        // With payment success left off, a valid amount reaches the card step and is expected to
        // fail there.
        click(R.id.rb10)
        click(R.id.btnAdd)
        await("not paid") { toast() == "Card authentication failed, Please retry" }
        assertFalse(get("alrovik/wallet-history").contains("Credited"))
    }
}
