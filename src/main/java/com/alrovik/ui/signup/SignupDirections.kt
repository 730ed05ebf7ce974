/*
 * Builds navigation requests out of the signup screen. Two of the actions carry only an action id.
 * The move to verification also packs the customer phone, id, email, type and an auth flag into a
 * Bundle.
 */
package com.alrovik.ui.signup

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class SignupDirections private constructor() {
    /**
     * This class is reachable only through the companion factory, and as a data class, two
     * requests with equal fields compare equal.
     */
    private data class ActionSignupToVerifyfragment(
        val customerPhone: String,
        val customerId: String,
        val customerEmail: String,
        val type: String,
        val fromAuth: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_signup_to_verifyfragment

        /**
         * A fresh Bundle is built on each read, keyed by the same names as the constructor fields.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("customerPhone", customerPhone)
            putString("customerId", customerId)
            putString("customerEmail", customerEmail)
            putString("type", type)
            putBoolean("fromAuth", fromAuth)
        }
    }

    companion object {
        fun actionSignupToPostcode(): NavDirections = ActionOnlyNavDirections(R.id.action_signup_to_postcode)

        fun actionSignupToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_signup_to_home)

        fun actionSignupToVerifyfragment(
            customerPhone: String,
            customerId: String,
            customerEmail: String,
            type: String,
            fromAuth: Boolean,
        ): NavDirections = ActionSignupToVerifyfragment(customerPhone = customerPhone, customerId = customerId, customerEmail = customerEmail, type = type, fromAuth = fromAuth)
    }
}
