/*
 * An offer tied to a purchase price, with an offer quantity, order-type flags, a from/to range
 * kept as strings, and a status flag.
 */
package com.alrovik.data.model

data class PriceOffer(
    var id: Int = 0,
    var purchase_price: Float = 0f,
    var offer_id: Int = 0,
    var offer_qty: Int = 0,
    var delivery_type: Boolean = false,
    var pickup_type: Boolean = false,
    var dinein_type: Boolean = false,
    var offer_from: String? = null,
    var offer_to: String? = null,
    var status: Boolean = false
)
