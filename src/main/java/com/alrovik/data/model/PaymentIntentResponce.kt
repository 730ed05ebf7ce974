/*
 * Holds a payment intent's id, intent id, amount and status, all as strings.
 */
package com.alrovik.data.model

data class PaymentIntentResponce(
    var id: String? = null,
    var payment_intent_id: String? = null,
    var amount: String? = null,
    var status: String? = null
)
