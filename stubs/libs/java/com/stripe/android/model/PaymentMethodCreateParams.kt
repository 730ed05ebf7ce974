/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): what Stripe.createPaymentMethod makes a payment method from, a card.
 */
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: CardParams) {

    companion object {
        @JvmStatic
        fun createCard(cardParams: CardParams): PaymentMethodCreateParams = PaymentMethodCreateParams(cardParams)
    }
}
