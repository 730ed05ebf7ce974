/*
 * Holds one page of order history with the current and last page numbers.
 */
package com.alrovik.data.model

data class OrderHistoryResponce(
    var current_page: Int = 0,
    var last_page: Int = 0,
    var orderhistory: ArrayList<OrderHistory> = ArrayList()
)
