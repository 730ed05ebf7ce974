/*
 * Result of placing an order: its numeric id, order number and status.
 */
package com.alrovik.data.model

data class PlaceOrderResponce(
    var id: Int = 0,
    var order_number: String? = null,
    var status: String? = null
)
