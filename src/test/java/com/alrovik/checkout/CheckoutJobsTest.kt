/*
 * Checkout-flow tests built on CheckoutTest helpers. Each test signs in a new customer and seeds
 * either the Room basket or server orders. It then drives the checkout, payment and tracking
 * screens, and reads the result back through call or orders(). Money shown on screen comes from
 * the basket lines and the server's offers. Each total is checked right after the step that
 * changes it, so a wrong figure points at that step.
 */
package com.alrovik.checkout

import android.content.Intent
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alrovik.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.stripe.android.Stripe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 15-17: checkout, paying and placing the order, tracking it. */
class CheckoutJobsTest : CheckoutTest() {

    @Test
    fun checkoutTakesSlotAddressInstructionsAndVoucherIntoTheOrder() {
        signIn()
        address("W1D 3QF", "10 Frith Street")
        fill(pizza(), garlicBread(2))
        openCheckout()
        // Pizza 8.50 plus two garlic breads (2 × 3.95 = 7.90) gives 16.40. The 3.28 discount is
        // 20% of that, leaving 16.40 − 3.28 = 13.12.
        await("the first-order offer") { text(R.id.tvDiscount) == "-£3.28" }
        assertEquals("£16.40", text(R.id.tvSubtotal))
        assertEquals("£13.12", text(R.id.tvTotal))
        await("the points to earn") { text(R.id.tvEarn) == "You will earn 16.00 points" }

        click(R.id.tvDeliveryDate)
        awaitDestination(R.id.timeslot)
        pick(R.id.rvTime, "Tomorrow: 12:00")
        awaitDestination(R.id.cart_checkout)
        assertEquals("Tomorrow: 12:00", text(R.id.tvDeliveryDate))

        click(R.id.tvChangeLocation)
        pick(R.id.rvAddress, "10 Frith Street")
        // Choosing the address adds a 1.49 delivery fee: 13.12 + 1.49 = 14.61.
        await("the delivery fee") { text(R.id.tvDeliveryFee) == "£1.49" }
        assertEquals("Flat 2, 10 Frith Street", text(R.id.tvAddress))
        assertEquals("£14.61", text(R.id.tvTotal))

        pick(R.id.rvDeliveryInstructions, "ring the bell")
        type(R.id.etDeliveryInstructions, "Blue door")
        click(R.id.tvVoucherLists)
        awaitDestination(R.id.voucherlist)
        pick(R.id.rvVouchers, "Apply")
        awaitDestination(R.id.cart_checkout)
        // The voucher's 1.64 (10% of 16.40) becomes the only discount shown, so the total is 16.40
        // − 1.64 + 1.49 = 16.25.
        await("the voucher") { text(R.id.tvDiscount) == "-£1.64" }
        assertEquals("£16.25", text(R.id.tvTotal))

        payWith("Cash on delivery")
        awaitTracking()
        val order = orders().single()
        // The slot "Tomorrow: 12:00" is stored as "12:00 PM". The picked instruction goes into
        // order_description with "Please" in front, while the typed text goes into
        // delivery_instruction.
        assertEquals("12:00 PM", order["delivery_time"].asString)
        assertEquals("Blue door", order["delivery_instruction"].asString)
        assertTrue(order["order_description"].asString.contains("Please ring the bell"))
        assertEquals("WELCOME10", order["voucher_code"].asString)
        assertEquals(1.49, order["delivery_charge"].asDouble, 0.001)
        assertEquals(16.25, order["order_grand_total"].asDouble, 0.001)
        assertEquals("cod", order["payment_method"].asString)
        // Placing the order leaves the Room basket empty.
        assertTrue(basket().isEmpty())
    }

    @Test
    fun savedCardIsDeclinedUntilTheCardPaysThenTheOrderIsPlaced() {
        signIn()
        // The card is saved straight through the server's cards route, so the payment list offers
        // it as "**** 4242".
        call("alrovik/cards", "stripe_token_id" to "pm_card_visa", "card_number" to "4242424242424242", "exp_month" to "12", "exp_year" to "2031")
        fill(pizza(2))
        openCheckout()
        // The label change confirms the switch to pickup before paying.
        click(R.id.llCustomPickup)
        await("collection") { text(R.id.tvOrderDateLabel) == "Collection date & time" }
        payWith("**** 4242")
        // With payments failing, the first attempt is declined and no order is created on the
        // server.
        await("the card's answer") { toast() == "Card authentication failed, Please retry" }
        assertTrue(orders().isEmpty())

        // Payments are switched on only around the retry, and off again in finally. Later tests
        // therefore start from declined payments even if the wait fails.
        Stripe.setPaymentsSucceed(true)
        try {
            click(R.id.llPlaceOrder)
            awaitTracking()
        } finally {
            Stripe.setPaymentsSucceed(false)
        }
        val order = orders().single()
        assertEquals("pickup", order["order_type"].asString)
        assertEquals("P", order["payment_status"].asString)
        assertEquals("stripe", order["payment_method"].asString.lowercase())
    }

    @Test
    fun trackingFollowsTheOrderAndTakesARatingWhenDelivered() {
        signIn()
        // The order is created directly on the server with a JSON carts string, and its id is read
        // from the response.
        val id = call("alrovik/orders", "restaurant_id" to "1", "order_type" to "pickup", "assoonas" to "Now", "payment_method" to "cod",
            "carts" to """[{"menu_id":1001,"menu_name":"Margherita","menu_price":"8.50","quantity":2,"restaurant_id":1}]""")
            .asJsonObject["id"].asInt
        launch()
        awaitDestination(R.id.homepage)
        pick(R.id.rvSnippetItems, "Bella Napoli")
        awaitDestination(R.id.track_order)
        await("the order") { text(R.id.tvTitle) == "Your order has been placed" }

        // The server's status is changed first, then the "pushNotification" broadcast with
        // refresh=true makes the screen re-read it. Broadcasting first would show the old status.
        val push = Intent("pushNotification").putExtra("refresh", true)
        server.store().advanceOrder(id)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(push)
        await("accepted") { text(R.id.tvTitle) == "Your order has been accepted" }
        server.store().setOrderStatus(id, "Delivered")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(push)
        // For this pickup order, "Delivered" on the server reads as "collected" on screen.
        await("delivered") { text(R.id.tvTitle) == "Your order has been collected" }

        click(R.id.cvAddReview)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SimpleRatingBar>(R.id.rating).rating = 4f
        dialog.findViewById<EditText>(R.id.et_Reviewtext).setText("Hot and quick")
        dialog.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // Each poll runs the main looper for 50 ms, so the review request can complete before the
        // server is asked again.
        await("the review") { pass(50); call("alrovik/orders/$id").asJsonObject.has("reviews") }
        val review = call("alrovik/orders/$id").asJsonObject["reviews"].asJsonObject
        assertEquals(4.0, review["rating"].asDouble, 0.0)
        assertEquals("Hot and quick", review["message"].asString)
        // The review card disappears once the review is sent.
        await("the review card gone") { !shown(R.id.cvAddReview) }
    }
}
