/*
 * Stores one order line as a Room row: product text, per-channel prices and totals, kitchen, misc
 * and banquet flags, and addons and ingredients as plain strings.
 */
package com.alrovik.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps this class to the OrderItem table, and every column takes its property's name.
 */
@Entity(tableName = "OrderItem")
data class OrderItem(
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0,
    var _order_id: Int = 0,
    var _order_split_id: Int = 0,
    var id: String? = null,
    var product_id: String? = null,
    var product_name: String? = null,
    var product_short_name: String? = null,
    var product_description: String? = null,
    var special_instruction: String? = null,
    var order_id: String? = null,
    var preparation_location_id: String? = null,
    var updater_id: String? = null,
    var category_name: String? = null,
    var order_split_id: String? = null,
    var price: Float = 0f,
    var sub_total: Float = 0f,
    var addons_price: Float = 0f,
    var ingredients_price: Float = 0f,
    var instruction_price: Float = 0f,
    var total: Float = 0f,
    var web_price: Float = 0f,
    var delivery_price: Float = 0f,
    var takeaway_price: Float = 0f,
    var waiting_price: Float = 0f,
    var quantity: Int = 0,
    var sent_to_kitchen: Boolean = false,
    var misc: Boolean = false,
    var is_banquet: Boolean = false,
    var menu_id: Int = 0,
    var order_item_addons: String? = null,
    var order_item_ingredients: String? = null
)
