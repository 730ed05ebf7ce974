/*
 * Describes a restaurant voucher: its code, message, validity range, minimum value, eligible
 * points, and offer mode and value. The order-type, free-delivery and status settings and the
 * dates stay raw strings, so any reader must parse them.
 */
package com.alrovik.data.model

data class RestaurantVoucher(
    var id: Int = 0,
    var resid: Int = 0,
    var voucher_code: String? = null,
    var voucher_message: String? = null,
    var voucher_from: String? = null,
    var voucher_to: String? = null,
    var minimum_value: Float = 0f,
    var eligible_points: Int = 0,
    var offer_mode: String? = null,
    var offer_value: Float = 0f,
    var multiple_value: String? = null,
    var type_offer: String? = null,
    var dinein_type: String? = null,
    var delivery_type: String? = null,
    var pickup_type: String? = null,
    var free_delivery: String? = null,
    var status: String? = null,
    var created: String? = null,
    var modified: String? = null
)
