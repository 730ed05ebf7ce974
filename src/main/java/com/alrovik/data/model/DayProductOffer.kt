/*
 * Links a menu item and product quantity to an offer and offer quantity, with delivery, pickup and
 * dine-in flags and a status flag.
 */
package com.alrovik.data.model

data class DayProductOffer(
    var id: Int = 0,
    var day_product: String? = null,
    var menu_id: Int = 0,
    var product_qty: Int = 0,
    var offer_id: Int = 0,
    var offer_qty: Int = 0,
    var delivery_type: Boolean = false,
    var pickup_type: Boolean = false,
    var dinein_type: Boolean = false,
    var status: Boolean = false
)
