/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): the outcome of confirming a payment intent, handed to the
 * ApiResultCallback of Stripe.onPaymentResult. Its intent's status says whether it was paid.
 */
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent)
