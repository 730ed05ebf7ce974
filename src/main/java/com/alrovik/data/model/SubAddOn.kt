/*
 * Models one sub add-on of a main add-on, with its price and selection flags. @Parcelize generates
 * the parcel code, and identity rests on id alone.
 */
package com.alrovik.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.Objects

@Parcelize
data class SubAddOn(
    var id: Int = 0,
    var mainaddons_id: Int = 0,
    var category_id: Int = 0,
    var subaddons_name: String?=null,
    var subaddons_price: Float = 0.0f,
    var selected: Boolean = false,
    var selectedForView: Boolean = false,
    var allSelected: Boolean = false
) : Parcelable {
    val isAllSelected: Boolean get() = allSelected

    // Sub add-ons are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SubAddOn
        return id == other.id
    }

    /**
     * Hashes only id, to match equals. For example, two copies with id 5 but different selected
     * flags fall into one set entry.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }
}
