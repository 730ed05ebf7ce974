/*
 * A mutable address record: its text, flat, postcode and coordinates (as strings), plus customer
 * and restaurant ids and delivery fields. Every field has a default, so Address() builds an empty
 * one.
 */
package com.alrovik.data.model

data class Address(
    var id: Int = 0,
    var customer_id: String? = null,
    var title: String? = null,
    var address: String? = null,
    var flat_no: String? = null,
    var zipcode: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var status: String? = null,
    var delivery_status: String? = null,
    var deliveryCharge: String? = null,
    var restaurant_id: String? = null,
    var created: String? = null,
    var addressBookId: String? = null,
    var resid: String? = null,
    var fromSelectOrder: Boolean = false
)
