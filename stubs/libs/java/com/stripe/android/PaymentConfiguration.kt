/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): holds the publishable key set with init.
 */
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            // The key is kept only in memory here; Stripe's init also stores it in shared
            // preferences.
            instance = PaymentConfiguration(publishableKey)
        }
    }
}
