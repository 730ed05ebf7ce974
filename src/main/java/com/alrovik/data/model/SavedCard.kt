/*
 * Holds a customer's saved card: number, brand, type, expiry, Stripe token and customer ids,
 * service type, country and postcode. The expiry month and year are Ints that default to zero.
 */
package com.alrovik.data.model

data class SavedCard(
    var id: Int = 0,
    var customer_id: String? = null,
    var customer_name: String? = null,
    var card_number: String? = null,
    var card_brand: String? = null,
    var card_type: String? = null,
    var exp_month: Int = 0,
    var exp_year: Int = 0,
    var stripe_token_id: String? = null,
    var stripe_customer_id: String? = null,
    var service_type: String? = null,
    var country: String? = null,
    var address_zip: String? = null,
    var created: String? = null
)
