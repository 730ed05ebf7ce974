/*
 * Holds one booking as a mutable record, with nearly every field a nullable string plus linked
 * card and restaurant objects.
 */
package com.alrovik.data.model

class Reservation {
    var id: String? = null
    var restaurant_id: String? = null
    var customer_id: String? = null
    var customer_name: String? = null
    var booking_time: String? = null
    var booking_date: String? = null
    var booking_phone: String? = null
    var booking_email: String? = null
    var guest_count: String? = null
    /**
     * booking_amount and card_id start as empty strings rather than null, so an unset value reads
     * as blank text.
     */
    var booking_amount: String? = ""
    var booking_instruction: String? = null
    var booking_id: String? = null
    /**
     * store_id is a non-null Int defaulting to 0, unlike the string ids.
     */
    var store_id = 0
    var store_name: String? = null
    var created: String? = null
    var updated: String? = null
    var status: String? = null
    var card_view: CardViewModel? = null
    var card_id: String? = ""
    var type: String? = null
    var restaurant: Restaurant? = null
    var device_type: String? = null
    var cancel_reason: String? = null
}
