/*
 * Holds a restaurant's preset message for an order type, with an isSelected flag that defaults to
 * false.
 */
package com.alrovik.data.model

data class DefaultInstructions(
    var id: Int = 0,
    var restaurant_id: String? = null,
    var order_type: String? = null,
    var message: String? = null,
    var isSelected: Boolean = false
)
