/*
 * Stores one dine-in cart line as a Room row: menu, addon, quantity and price data, plus the
 * order, split and preparation ids it belongs to.
 */
package com.alrovik.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DineinCartItem")
data class DineInCartItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "dinein_cartItemId")
    var dineInCartItemId: Long = 0,
    var id: Int = 0,
    var menu_id: Int = 0,
    var res_id: Int = 0,
    var menu_name: String? = null,
    var menu_type: String? = null,
    var menu_size: String? = null,
    @ColumnInfo(name = "price")
    var menu_price: Float = 0f,
    @ColumnInfo(name = "addons_name")
    var addon_name: String? = null,
    @ColumnInfo(name = "addons_price")
    var addon_price: Float = 0f,
    var quantity: Int = 0,
    var total: Float = 0f,
    var instruction: String? = null,
    var mainAddons: String? = null,
    var is_addons: Int = 0,
    var order_item_id: Int = 0,
    var updater_id: String? = null,
    var sent_to_kitchen: Boolean = false,
    var instruction_price: Float = 0f,
    var ingredients_price: Float = 0f,
    var order_id: String? = null,
    var order_spilt_id: String? = null,
    var preparation_location_id: String? = null,
    var created_order_id: String? = null,
    var order_item_addons: String? = null,
    var order_item_ingredients: String? = null
)
