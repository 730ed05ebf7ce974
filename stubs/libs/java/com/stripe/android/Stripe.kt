/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service). Nothing is charged and no network is used:
 * - createPaymentMethod checks the key and the card (CardParams) and, by default, answers
 *   onError (the card is declined);
 * - confirmPayment hands the confirmation back to the fragment's onActivityResult, and
 *   onPaymentResult then answers a PaymentIntentResult whose intent has the status
 *   RequiresPaymentMethod (not paid), or onError when the key, the payment method id or the
 *   client secret is blank.
 * Test-only switch: Stripe.setPaymentsSucceed(true) makes valid cards give a payment method and
 * confirmations end Succeeded until Stripe.setPaymentsSucceed(false). Only tests call it; the
 * app's code never does.
 * Callbacks run on the main thread, after the call returns.
 */
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import java.util.UUID

class Stripe(context: Context, private val publishableKey: String) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        val card = paymentMethodCreateParams.card
        val error = when {
            keyError() != null -> keyError()
            card.validationError() != null -> card.validationError()
            !paymentsSucceed -> "Your card was declined."
            else -> null
        }
        val paymentMethod = if (error == null) {
            PaymentMethod(
                newId("pm"),
                null,
                PaymentMethod.Card(card.brand, card.last4, card.expMonth, card.fullExpYear)
            )
        } else {
            null
        }
        mainHandler.post {
            if (paymentMethod != null) {
                callback.onSuccess(paymentMethod)
            } else {
                callback.onError(Exception(error))
            }
        }
    }

    fun confirmPayment(fragment: Fragment, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        val data = Intent()
            .putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret)
            .putExtra(EXTRA_PAYMENT_METHOD_ID, confirmPaymentIntentParams.paymentMethodId)
        mainHandler.post {
            if (fragment.isAdded) {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
            }
        }
    }

    fun onPaymentResult(
        requestCode: Int,
        data: Intent?,
        callback: ApiResultCallback<PaymentIntentResult>
    ): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) {
            return false
        }
        val clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET).orEmpty()
        val paymentMethodId = data.getStringExtra(EXTRA_PAYMENT_METHOD_ID).orEmpty()
        val error = when {
            keyError() != null -> keyError()
            paymentMethodId.isBlank() -> "No such PaymentMethod: ''"
            clientSecret.isBlank() -> "Invalid client secret"
            else -> null
        }
        val status = if (paymentsSucceed) StripeIntent.Status.Succeeded else StripeIntent.Status.RequiresPaymentMethod
        mainHandler.post {
            if (error != null) {
                callback.onError(Exception(error))
            } else {
                val intentId = clientSecret.substringBefore("_secret_")
                callback.onSuccess(
                    PaymentIntentResult(PaymentIntent(intentId, clientSecret, paymentMethodId, status))
                )
            }
        }
        return true
    }

    /**
     * Here a blank or secret key fails each call through onError, while the SDK's Stripe
     * constructor throws on such a key.
     */
    private fun keyError(): String? {
        return if (publishableKey.isBlank() || publishableKey.startsWith("sk_")) {
            "Invalid Publishable Key: use a publishable key (pk_...)."
        } else {
            null
        }
    }

    private fun newId(prefix: String): String =
        prefix + "_" + UUID.randomUUID().toString().replace("-", "").take(24)

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "com.stripe.android.client_secret"
        private const val EXTRA_PAYMENT_METHOD_ID = "com.stripe.android.payment_method_id"

        @Volatile
        private var paymentsSucceed = false

        /** Test-only: whether card payments go through. */
        @JvmStatic
        fun setPaymentsSucceed(succeed: Boolean) {
            paymentsSucceed = succeed
        }
    }
}
