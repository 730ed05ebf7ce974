/*
 * Holds one per-day price offer record, with an offer id and quantity, and lets it pass through an
 * Android Parcel. writeToParcel and the Parcel constructor behind CREATOR handle the twelve fields
 * in one fixed order, so any added or moved field must be changed in both places.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class DayPriceOffer(
    var id: Int = 0,
    var resid: Int = 0,
    var delivery_type: Boolean = false,
    var pickup_type: Boolean = false,
    var dinein_type: Boolean = false,
    var day: String? = null,
    var purchase_price: Int = 0,
    var offer_id: Int = 0,
    var offer_qty: Int = 0,
    var status: Boolean = false,
    var created: String? = null,
    var modified: String? = null
) : Parcelable {
    /**
     * Reads each value in the order writeToParcel wrote it; booleans return as int != 0, so 1
     * becomes true and 0 false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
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
        // Unlike DayOffer, purchase_price is an Int here, so it is written and read as an int.
        parcel.writeInt(purchase_price)
        parcel.writeInt(offer_id)
        parcel.writeInt(offer_qty)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(created)
        parcel.writeString(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this Creator; newArray returns an array of the requested
     * size with all slots null.
     */
    companion object CREATOR : Parcelable.Creator<DayPriceOffer> {
        override fun createFromParcel(parcel: Parcel): DayPriceOffer {
            return DayPriceOffer(parcel)
        }

        override fun newArray(size: Int): Array<DayPriceOffer?> {
            return arrayOfNulls(size)
        }
    }

}
