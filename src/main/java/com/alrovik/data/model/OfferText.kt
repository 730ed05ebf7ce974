/*
 * Holds one restaurant offer record and makes it Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle the seven fields in the same
 * order: two ints, then five nullable strings.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alrovik.ui.utils.toNonNullString

data class OfferText(
    var id: Int = 0,
    var restaurant_id: Int = 0,
    var offer_name: String? = null,
    var status: String? = null,
    var delete_status: String? = null,
    var created: String? = null,
    var modified: String? = null
) : Parcelable {

    /**
     * Returns only offer_name, so wherever this object is turned into text, it shows the offer's
     * name and not the data class's default field dump.
     */
    override fun toString(): String {
        return offer_name.toNonNullString()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering or adding a field on
     * one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(restaurant_id)
        parcel.writeString(offer_name)
        parcel.writeString(status)
        parcel.writeString(delete_status)
        parcel.writeString(created)
        parcel.writeString(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OfferText> {
        override fun createFromParcel(parcel: Parcel): OfferText {
            return OfferText(parcel)
        }

        override fun newArray(size: Int): Array<OfferText?> {
            return arrayOfNulls(size)
        }
    }
}
