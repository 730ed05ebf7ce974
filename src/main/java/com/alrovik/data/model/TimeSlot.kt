/*
 * Holds a named time and date, with a plusDay offset that defaults to zero.
 */
package com.alrovik.data.model

data class TimeSlot(
    var name: String? = null,
    var time: String? = null,
    var date: String? = null,
    var plusDay: Int = 0
)
