/*
 * Runs checkout and payment end to end through the UI against the test server, then checks the
 * shown amounts and the orders that were stored. Each test signs in, fills the basket, opens
 * checkout and then changes one thing, such as an address, the order type, a promo code, the
 * wallet balance or earlier reward points, before reading the totals.
 */
package com.alrovik.checkout

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alrovik.R
import com.alrovik.ui.address_book.DeliverableChangeAddressDialog
import com.alrovik.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The rules the checkout and payment rest on: minimum order, delivery area, offers against vouchers, credit, closing. */
class CheckoutRulesTest : CheckoutTest() {

    @Test
    fun deliveryNeedsTheMinimumOrderThenAnAddressInTheDeliveryArea() {
        signIn()
        Application.myPreferences!!.saveCurrentAddress(address("M1 1AE", "1 Piccadilly"))
        fill(pizza())
        openCheckout()
        // One pizza at 8.50 is below the 10.00 minimum, so placing the order is refused before the
        // address is checked.
        placeOrder { toast() == "Minimum order value is £10.00" }

        // The plus button on the first cart line raises the subtotal to 17.00 = 2 × 8.50, which
        // clears the minimum; the saved address is then refused and the address dialog opens
        // without leaving checkout.
        rows(R.id.rvCartItems).first().findViewById<View>(R.id.ivPlus).performClick()
        await("two pizzas") { text(R.id.tvSubtotal) == "£17.00" }
        placeOrder { toast() == "Please select other address,Could not deliver to this address" }
        await("the address dialog") { top() is DeliverableChangeAddressDialog }
        assertEquals(R.id.cart_checkout, destination())
    }

    @Test
    fun pickupCarriesTheServiceChargeAndTheClaimedFreeItemGoesIntoTheOrderAtNoCharge() {
        signIn()
        fill(pizza(4))
        openCheckout()
        // Delivery carries no service fee; switching to pickup adds one.
        assertEquals("£0.00", text(R.id.tvServiceFee))
        click(R.id.llCustomPickup)
        await("the free-item offer") { shown(R.id.llSelectProducts) && text(R.id.tvSelectProducts) == "Claim your free product(s)" }
        // Worked: the pickup charge on four pizzas (34.00) is 0.17, which is 0.5 percent.
        await("the pickup service charge") { text(R.id.tvServiceFee) == "£0.17" }
        click(R.id.llSelectProducts)
        awaitDestination(R.id.freeitem)
        pick(R.id.rvOffers, "Garlic Bread")
        click(R.id.btnConfirm)
        awaitDestination(R.id.cart_checkout)
        await("the free garlic bread") { rows(R.id.rvCartItems).any { "Garlic Bread" in texts(it) } }
        // The claimed Garlic Bread adds nothing, so the total is 34.00 + 0.17 = 34.17.
        assertEquals("£34.17", text(R.id.tvTotal))
        payWith("Cash on delivery")
        awaitTracking()
        assertEquals(0.17, orders().single()["service_charge"].asDouble, 0.001)
        val lines = call("alrovik/orders/${orders().single()["id"].asInt}").asJsonObject["cart_view"].asJsonArray.map { it.asJsonObject }
        // The stored order line for the free item has a total_price of zero.
        assertEquals(0.0, lines.single { it["menu_name"].asString == "Garlic Bread" }["total_price"].asDouble, 0.0)
    }

    @Test
    fun cancellingDeliveryForAPickupOnlyDishKeepsThePickup() {
        signIn()
        // Adds an Affogato marked as pickup only next to four pizzas; the pickup charge becomes
        // 0.19, about 0.5 percent of 38.50.
        fill(pizza(4), line(1007, 10010, "Affogato", "Regular", 4.5f).apply { product_order_type = "pickup" })
        openCheckout()
        click(R.id.llCustomPickup)
        await("the pickup service charge") { text(R.id.tvServiceFee) == "£0.19" }
        click(R.id.llCustomDelivery)
        await("the warning") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCancel) != null }
        // Cancelling the warning about the pickup-only dish keeps pickup chosen: its label stays
        // white and the charge is unchanged.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        layout()
        assertEquals(ContextCompat.getColor(activity, R.color.white), find<TextView>(R.id.tvCustomPickup).currentTextColor)
        assertEquals("£0.19", text(R.id.tvServiceFee))
    }

    @Test
    fun theSlotsAreListedOnADeviceInAnotherLanguage() {
        signIn()
        fill(pizza(2))
        openCheckout()
        val device = Locale.getDefault()
        // The default locale is switched to Korean only while the slots load, and is restored in
        // finally so later tests keep the device locale.
        Locale.setDefault(Locale.KOREA)
        try {
            click(R.id.tvDeliveryDate)
            awaitDestination(R.id.timeslot)
            // The slot label must still read "Tomorrow: 12:00" under the Korean locale.
            await("tomorrow's slots") { rows(R.id.rvTime).any { textView(it, "Tomorrow: 12:00") != null } }
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun promoCodeIsCheckedThenTakesThePlaceOfTheOffers() {
        signIn()
        fill(pizza(4))
        openCheckout()
        await("the free-item offer") { shown(R.id.llSelectProducts) && text(R.id.tvSelectProducts) == "Claim your free product(s)" }
        type(R.id.etPromocode, "NOPE")
        click(R.id.btnApplyPromocode)
        await("the refusal") { toast() == "Invalid promo code." }
        type(R.id.etPromocode, "FIVEOFF")
        click(R.id.btnApplyPromocode)
        // The 5.00 off brings 34.00 to 29.00, and the free-item offer is hidden once a promo code
        // is applied.
        await("the promo code") { text(R.id.tvDiscount) == "-£5.00" }
        assertEquals("£29.00", text(R.id.tvTotal))
        assertFalse(shown(R.id.llSelectProducts))
    }

    @Test
    fun creditNeedsABalanceThenPaysTheWholeOrderFromTheWallet() {
        signIn()
        Application.myPreferences!!.saveCurrentAddress(address("W1D 3QF", "10 Frith Street"))
        fill(pizza(2))
        openCheckout()
        // Worked: 17.00 less the first-order offer of 3.40 (20 percent) plus a 1.49 delivery fee
        // gives 15.09.
        await("the delivery fee and the first-order offer") { text(R.id.tvDeliveryFee) == "£1.49" && text(R.id.tvDiscount) == "-£3.40" }
        assertEquals("£15.09", text(R.id.tvTotal))
        placeOrder { destination() == R.id.payment }
        pick(R.id.rvMethods, "Alrovik Credit")
        // With no wallet balance the credit method is refused with a toast.
        assertEquals("Insufficient balance, Please select other payment method", toast())

        // Tops up the wallet by 40 through the API before paying again.
        call("alrovik/wallet-history", "amount" to "40")
        click(R.id.llBackArrow)
        awaitDestination(R.id.cart_checkout)
        payWith("Alrovik Credit")
        awaitTracking()
        val order = orders().single()
        assertEquals("Yes", order["payment_wallet"].asString)
        assertEquals(15.09, order["wallet_amount"].asDouble, 0.001)
        assertEquals("No", order["split_payment"].asString)
        // The whole 15.09 comes from the wallet with no split, leaving 40 − 15.09 = 24.91.
        assertEquals(24.91, call("alrovik/users/me").asJsonObject["wallet_amount"].asDouble, 0.001)
    }

    @Test
    fun pointsFromAnEarlierOrderAreRedeemedOffTheTotal() {
        signIn()
        // An earlier pickup order of twelve Margheritas earns reward points; the user is then
        // reloaded from the server so the saved copy holds the points.
        call("alrovik/orders", "restaurant_id" to "1", "order_type" to "pickup", "payment_method" to "cod",
            "carts" to """[{"menu_id":1001,"menu_name":"Margherita","menu_price":"8.50","quantity":12,"restaurant_id":1}]""")
        Application.myPreferences!!.saveLoggedInUser(com.google.gson.Gson().fromJson(call("alrovik/users/me"), com.alrovik.data.model.User::class.java))
        fill(pizza(2))
        openCheckout()
        await("the points to redeem") { shown(R.id.llRedeem) && text(R.id.tvRedeemPoints) == "£1.70" }
        assertEquals("Redeem amount (10%)", text(R.id.cbRedeem))
        click(R.id.cbRedeem)
        await("the reward discount") { text(R.id.tvRewardDiscount) == "-£1.70" }
        // Worked: 10 percent of 17.00 is 1.70, so the total falls to 15.30.
        assertEquals("£15.30", text(R.id.tvTotal))
    }

    @Test
    fun restaurantNotTakingOnlineOrdersClosesTheCheckout() {
        signIn()
        // Restaurant 3 does not take online orders, so starting checkout opens the closed notice,
        // and dismissing it returns home.
        fill(line(3001, 30001, "Sweet and Sour Chicken", "Regular", 9.8f, 2, restaurant = 3))
        startCheckout()
        awaitDestination(R.id.resclose)
        assertEquals("Unfortunately, Dragon Garden is currently closed", text(R.id.tvInfo))
        click(R.id.tvOkey)
        awaitDestination(R.id.homepage)
    }
}
