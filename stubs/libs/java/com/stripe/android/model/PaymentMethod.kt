/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): a payment method made by Stripe.createPaymentMethod, with its id, customer
 * and card (brand, last four digits, expiry).
 */
package com.stripe.android.model

class PaymentMethod(
    val id: String?,
    val customerId: String?,
    val card: Card?
) {
    class Card(
        val brand: CardBrand,
        val last4: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?
    )
}
