/*
 * Room entity stored in the CartItem table, with one row per cart line holding the menu item, its
 * type, size, add-on, quantity, instructions and price fields.
 */
package com.alrovik.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CartItem")
data class CartItem(
    @PrimaryKey(autoGenerate = true)
    var cartItemId: Int = 0,
    var id: Int = 0,
    var menu_id: Int = 0,
    var res_id: Int = 0,
    var menu_name: String? = null,
    var menu_type: String? = null,
    var menu_size: String? = null,
    @ColumnInfo(name = "Menu_price")
    var menu_price: Float = 0f,
    @ColumnInfo(name = "Addon_name")
    var addon_name: String? = null,
    @ColumnInfo(name = "Addon_price")
    var addon_price: Float = 0f,
    var quantity: Int = 0,
    @ColumnInfo(name = "Total")
    var total: Float = 0f,
    var instruction: String? = null,
    var mainAddons: String? = null,
    var product_order_type: String? = null,
    var product_day: String? = null
)
