/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): a payment intent after a confirmation, with its id, client secret, the
 * payment method used and its status (Succeeded only when the payment went through).
 */
package com.stripe.android.model

class PaymentIntent(
    override val id: String?,
    val clientSecret: String?,
    val paymentMethodId: String?,
    override val status: StripeIntent.Status?
) : StripeIntent
