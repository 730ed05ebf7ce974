/*
 * Holds one per-day offer record and lets it pass through an Android Parcel. writeToParcel writes
 * the twelve fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so both must change together whenever a field is added,
 * removed or moved.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class DayOffer(
    var id: Int = 0,
    var resid: Int = 0,
    var delivery_type: Boolean = false,
    var pickup_type: Boolean = false,
    var dinein_type: Boolean = false,
    var day: String? = null,
    var purchase_price: Float = 0f,
    var day_offer_type: String? = null,
    var offer_amount: Int = 0,
    var status: Boolean = false,
    var created: String? = null,
    var modified: String? = null
) : Parcelable {
    /**
     * Reads values strictly in write order; each boolean comes back as int != 0, so a written 1
     * restores true and 0 restores false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(resid)
        parcel.writeInt(if (delivery_type) 1 else 0)
        parcel.writeInt(if (pickup_type) 1 else 0)
        parcel.writeInt(if (dinein_type) 1 else 0)
        parcel.writeString(day)
        // purchase_price is a Float in this class, so this writeFloat must stay paired with
        // readFloat in the constructor.
        parcel.writeFloat(purchase_price)
        parcel.writeString(day_offer_type)
        parcel.writeInt(offer_amount)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(created)
        parcel.writeString(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this Creator; newArray returns an array of the requested
     * size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<DayOffer> {
        override fun createFromParcel(parcel: Parcel): DayOffer {
            return DayOffer(parcel)
        }

        override fun newArray(size: Int): Array<DayOffer?> {
            return arrayOfNulls(size)
        }
    }

}
