/*
 * Holds one add-on group and its sub add-ons, and passes it between Android components as a
 * Parcelable. The secondary constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Objects

data class MainAddOn(
    var id: Int = 0,
    var mainaddons_name: String? = null,
    var mainaddons_mini_count: Int = 0,
    var mainaddons_count: Int = 0,
    var selectedSubAddons: Int = 0,
    var selectedSubAddonsPrice: Float = 0f,
    var sortorder: Int = 0,
    var selected: Boolean = false,
    var sub_addons: ArrayList<SubAddOn>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else arrayListOf<SubAddOn>().apply {
            // A 0 flag means a null list; otherwise a count follows, then that many SubAddOn
            // records.
            repeat(parcel.readInt()) { add(parcelableCreator<SubAddOn>().createFromParcel(parcel)) }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(mainaddons_name)
        parcel.writeInt(mainaddons_mini_count)
        parcel.writeInt(mainaddons_count)
        parcel.writeInt(selectedSubAddons)
        parcel.writeFloat(selectedSubAddonsPrice)
        parcel.writeInt(sortorder)
        // The Boolean is stored as 1 or 0, matching the != 0 check on read.
        parcel.writeInt(if (selected) 1 else 0)
        // For example, two sub add-ons are written as 1, 2, then both records.
        if (sub_addons == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sub_addons!!.size)
            sub_addons!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Only id is compared, so add-ons with the same id but different selections are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val (id1) = other as MainAddOn
        return id == id1
    }

    /**
     * Hashes only id, so it stays consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(id)

    companion object CREATOR : Parcelable.Creator<MainAddOn> {
        override fun createFromParcel(parcel: Parcel): MainAddOn = MainAddOn(parcel)
        override fun newArray(size: Int): Array<MainAddOn?> = arrayOfNulls(size)
    }
}
