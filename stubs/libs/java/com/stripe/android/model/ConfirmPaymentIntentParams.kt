/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): what Stripe.confirmPayment confirms, a saved payment method for the payment
 * intent named by its client secret.
 */
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(
    val paymentMethodId: String,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(
            paymentMethodId: String,
            clientSecret: String
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}
