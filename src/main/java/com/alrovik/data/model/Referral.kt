/*
 * Holds a referral option, with its invite and receive amounts kept as strings.
 */
package com.alrovik.data.model

data class Referral(
    var id: Int = 0,
    var referral_option: String? = null,
    var invite_amount: String? = null,
    var receive_amount: String? = null
)
