/*
 * Describes one addon on an order item; equality and hashing use only addon_id, so sets and
 * lookups treat entries sharing an addon_id as the same.
 */
package com.alrovik.data.model

import java.util.Objects

data class OrderItemAddon(
        var _id: Int = 0,
        var _order_item_id: Int = 0,
        var category: String? = null,
        var order_item_id: String? = null,
        var order_id: String? = null,
        var addon_id: String? = null,
        var addon_name: String? = null,
        var id: String? = null,
        var updater_id: Int=0,
        var special_instruction: String? = null,
        var price: Float = 0f,
        var total: Float = 0f,
        var quantity:Any=1,
        var created_at: String? = null,
        var addon: Addon? = null
) {

    /**
     * Two entries whose addon_id is null also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that: OrderItemAddon = other as OrderItemAddon
        return addon_id == that.addon_id
    }

    override fun hashCode(): Int {
        return Objects.hash(addon_id)
    }
}
