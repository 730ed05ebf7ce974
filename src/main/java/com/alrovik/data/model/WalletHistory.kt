/*
 * Holds a wallet transaction: a Float amount, a string balance, and its type, details, purpose,
 * store name and creation time.
 */
package com.alrovik.data.model

data class WalletHistory(
    var id: Int = 0,
    var customer_id: String? = null,
    var amount: Float = 0f,
    var balance: String? = null,
    var transaction_type: String? = null,
    var transaction_details: String? = null,
    var purpose: String? = null,
    var store_name: String? = null,
    var created: String? = null
)
