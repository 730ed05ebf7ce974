/*
 * Builds the NavDirections for each action that leaves the Payment screen. Each private data class
 * pairs one action id with a Bundle of its arguments under fixed keys, which the destination reads
 * by the same names. The private types and constructor mean callers get directions only through
 * the companion factory functions. The home action carries no arguments.
 */
package com.alrovik.ui.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrovik.R

/**
 * The private constructor prevents instances, so this class only serves as a namespace for the
 * companion factories.
 */
class PaymentDirections private constructor() {
    private data class ActionPaymentToAddcard(
        val fromCredit: Boolean,
        val restaurant: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_to_addcard
        /**
         * The getter builds a new Bundle on every read, so changes made to a returned Bundle are
         * not kept.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys here use snake_case while other actions use camelCase, so each key must match
            // its destination's argument name exactly.
            result.putBoolean("from_credit", this.fromCredit)
            result.putString("restaurant", this.restaurant)
            return result
        }
    }

    private data class ActionPaymentToWebview(
        val resId: String,
        val customerId: String,
        val amount: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_to_webview
        override val arguments: Bundle get() {
            val result = Bundle()
            // All three values are put as strings, including amount, so the destination reads them
            // with getString.
            result.putString("res_id", this.resId)
            result.putString("customer_id", this.customerId)
            result.putString("amount", this.amount)
            return result
        }
    }

    private data class ActionPaymentToVerifyfragment(
        val customerPhone: String,
        val customerId: String,
        val customerEmail: String,
        val type: String,
        val fromAuth: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_to_verifyfragment
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("customerPhone", this.customerPhone)
            result.putString("customerId", this.customerId)
            result.putString("customerEmail", this.customerEmail)
            result.putString("type", this.type)
            // fromAuth is the only Boolean among these five arguments.
            result.putBoolean("fromAuth", this.fromAuth)
            return result
        }
    }

    private data class ActionPaymentToTrackorder(
        val orderId: String,
        val fromPayment: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_to_trackorder
        override val arguments: Bundle get() {
            val result = Bundle()
            // OrderPlacedAnimatorListener reaches this key with Payment's orderId and fromPayment
            // set to true.
            result.putString("orderId", this.orderId)
            result.putBoolean("fromPayment", this.fromPayment)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
         */
        fun actionPaymentToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_payment_to_home)

        fun actionPaymentToAddcard(fromCredit: Boolean, restaurant: String):
                NavDirections = ActionPaymentToAddcard(fromCredit, restaurant)

        fun actionPaymentToWebview(
            resId: String,
            customerId: String,
            amount: String
        ): NavDirections =
            ActionPaymentToWebview(resId, customerId, amount)

        fun actionPaymentToVerifyfragment(
            customerPhone: String, customerId: String,
            customerEmail: String, type: String, fromAuth: Boolean
        ): NavDirections =
            ActionPaymentToVerifyfragment(customerPhone, customerId, customerEmail, type, fromAuth)

        fun actionPaymentToTrackorder(orderId: String, fromPayment: Boolean):
                NavDirections = ActionPaymentToTrackorder(orderId, fromPayment)
    }
}
