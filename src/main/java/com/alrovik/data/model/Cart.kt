/*
 * One cart line: the menu item and its price, the quantity, the restaurant, the add-on names and
 * the total price.
 */
package com.alrovik.data.model

data class Cart(
    var menu_id: Int = 0,
    var menu_name: String? = null,
    var menu_description: String? = null,
    var menu_price: Float = 0f,
    var quantity: Int = 0,
    var restaurant_id: Int = 0,
    var subaddons_name: String? = null,
    var total_price: Float = 0f
)
