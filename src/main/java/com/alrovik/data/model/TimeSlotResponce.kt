/*
 * Holds the delivery and pickup TimeSlots plus a booking string, all optional.
 */
package com.alrovik.data.model

data class TimeSlotResponce(
    var delivery: TimeSlots? = null,
    var pickup: TimeSlots? = null,
    var booking: String? = null
)
