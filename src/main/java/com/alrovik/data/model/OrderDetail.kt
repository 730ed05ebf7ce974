/*
 * Holds one order's details as a flat set of mutable properties with no behaviour of its own. It
 * covers customer and address data, scheduling, charges and totals, payment, driver and status
 * fields, plus a nested review, cart lines and saved card. Numeric fields start at 0 or 0f and all
 * other fields at null, so an order built without a value reads as zero or null instead of
 * failing.
 */
package com.alrovik.data.model

class OrderDetail {
    var id = 0
    var order_number: String? = null
    var restaurant_id = 0
    var customer_id = 0
    var driver_id = 0
    var ref_number: String? = null
    var customer_name: String? = null
    var customer_email: String? = null
    var customer_phone: String? = null
    /**
     * Coordinates are nullable strings, not numbers, so any map or distance use must parse them
     * and handle null or malformed text.
     */
    var source_latitude: String? = null
    var source_longitude: String? = null
    var destination_latitude: String? = null
    var destination_longitude: String? = null
    var flat_no: String? = null
    var google_address: String? = null
    var address: String? = null
    var landmark: String? = null
    var state_name: String? = null
    var city_name: String? = null
    var location_name: String? = null
    var user_type: String? = null
    var order_type: String? = null
    var assoonas: String? = null
    var order_description: String? = null
    var delivery_date: String? = null
    var delivery_time: String? = null
    var delivery_time_slot: String? = null
    var delivered_time: String? = null
    /**
     * Money and percentage fields are Float with a default of 0f, so an unset value cannot be told
     * apart from a real zero. Float also cannot hold most decimal amounts exactly, so sums may
     * show small rounding differences.
     */
    var offer_percentage = 0f
    var offer_amount = 0f
    var day_offer = 0f
    var tax_percentage = 0f
    var tax_amount = 0f
    var delivery_charge = 0f
    var service_charge = 0f
    var voucher_code: String? = null
    var voucher_percentage = 0f
    var voucher_amount = 0f
    /**
     * tip_percentage is a String while tip_amount is a Float, so the two tip fields need different
     * handling.
     */
    var tip_percentage: String? = null
    var tip_amount = 0f
    var gratuity = 0f
    var order_sub_total = 0f
    var order_grand_total = 0f
    var cardfee_percentage = 0f
    var cardfee_price = 0f
    var payment_status: String? = null
    var payment_method: String? = null
    var card_id = 0
    var payment_wallet: String? = null
    var paid_full: String? = null
    var split_payment: String? = null
    var wallet_amount = 0f
    var transaction_id: String? = null
    var reward_used: String? = null
    var distance: String? = null
    var driver_invoice: String? = null
    var driver_invoice_number: String? = null
    var driver_deliver_date: String? = null
    var driver_charge = 0f
    var failed_reason: String? = null
    var order_point = 0f
    var spent_point = 0f
    var reward_offer = 0f
    var reward_offer_percentage = 0f
    var stripe_customerid: String? = null
    var payerID: String? = null
    var paymentToken: String? = null
    var paymentID: String? = null
    var order_proof: String? = null
    var payout_type: String? = null
    var payout_amount = 0f
    var status: String? = null
    var type: String? = null
    var created: String? = null
    var modified: String? = null
    var completed_time: String? = null
    var preparation: String? = null
    /**
     * These are Int with a default of 0, unlike the Float amounts above, so charity_amount and
     * driver_tip hold whole numbers only.
     */
    var dont_bell = 0
    var dont_cutlery = 0
    var is_favourite = 0
    var charity_amount = 0
    var driver_tip = 0
    var charity_message: String? = null
    var delivery_instruction: String? = null
    /**
     * Nested objects default to null, and cart_view can also be an empty list, so callers must
     * check both before reading items.
     */
    var reviews: Review? = null
    var cart_view: ArrayList<HistoryCart>? = null
    var card_view: SavedCard? = null
}
