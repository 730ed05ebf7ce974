/*
 * Models a priced entry with a list of MainAddOn items and makes it Parcelable, writing the list
 * as a count followed by each element. Equality and hashing are overridden to use id alone,
 * replacing the data-class versions built from every field.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * main_addons has no default, so every caller must pass a list, even an empty one.
 */
data class Variant(
    var id: Int = 0,
    var menu_id: Int = 0,
    var sub_name: String? = null,
    var orginal_price: Float = 0f,
    var created: String? = null,
    var modified: String? = null,
    var main_addons: ArrayList<MainAddOn>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<MainAddOn>().apply {
            // The count written by writeToParcel tells how many MainAddOn entries follow. A count
            // of 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(MainAddOn.CREATOR.createFromParcel(parcel))
            }
        }
        ) {
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Two variants with id 3 but sub_names Small and Large are equal, so a HashSet keeps only one
     * of them. hashCode also uses only id, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false

        val variant = other as Variant
        if (id != variant.id)
            return false
        return true
    }

    override fun toString(): String {
        return "Variant(id=$id, menu_id=$menu_id, sub_name=$sub_name, orginal_price=$orginal_price, created=$created, modified=$modified, main_addons=$main_addons)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(menu_id)
        parcel.writeString(sub_name)
        parcel.writeFloat(orginal_price)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeInt(main_addons.size)
        main_addons.forEach{
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            return Variant(parcel)
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }
}
