/*
 * Holds one past order as a mutable record with no behaviour: every reference field starts null
 * and every numeric field starts at zero, so a missing value reads as null or 0.
 */
package com.alrovik.data.model

class OrderHistory {
    var created: String? = null
    var status: String? = null
    var id: Int = 0
    var payment_status: String? = null

    var preparation: String? = null

    var order_type: String? = null

    var restaurant: Restaurant? = null

    var finalReview: Float = 0f

    var reviews: Review? = null

    var cart_view: ArrayList<HistoryCart>? = null

    var order_number: String? = null

    var driver_id: Int = 0

    /**
     * Coordinates are kept as strings, so callers must parse them before any distance or map math.
     */
    var source_latitude: String? = null
    var source_longitude: String? = null
    var destination_latitude: String? = null
    var destination_longitude: String? = null

    var modified: String? = null

    var order_grand_total: Float = 0f
    var payment_method: String? = null

    var charity_amount: Float = 0f
    var charity_message: String? = null

    var complaint: String? = null

    var promotionList: ArrayList<Promotion>? = null

    var rating: Float = 0f

    var logoUrl: String? = null

    var reviewsArray: ArrayList<Review>? = null
}
