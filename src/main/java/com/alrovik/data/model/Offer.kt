/*
 * Holds one offer's settings in a mutable data class and lets it pass between Android components
 * as a Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR calls that constructor when a parcel is unpacked.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    var id: Int = 0,

    var resid: Int = 0,
    var first_user: String? = null,
    var normal: String? = null,
    var delivery_mode: String? = null,
    var free_percentage: Float = 0F,
    var free_price: Float = 0F,

    var normal_percentage: Float = 0F,

    var normal_price: Float = 0F,
    var offer_percentage: String? = null,

    var offer_price: String? = null,

    var offer_from: String? = null,

    var offer_to: String? = null,

    var status: Boolean = false,

    var created: String? = null,

    var modified: String? = null,
    var delivery_type: Boolean = false,
    var pickup_type: Boolean = false,
    var dinein_type: Boolean = false,
    var offer_mode: String? = null
) : Parcelable {

    /**
     * Starts from all the defaults through this(), then overwrites each property in turn. The read
     * order must match writeToParcel field for field, or every later value shifts into the wrong
     * property.
     */
    constructor(parcel: Parcel): this() {
        id = parcel.readInt()
        resid = parcel.readInt()
        first_user = parcel.readString()
        normal = parcel.readString()
        delivery_mode = parcel.readString()
        free_percentage = parcel.readFloat()
        free_price = parcel.readFloat()
        normal_percentage = parcel.readFloat()
        normal_price = parcel.readFloat()
        offer_percentage = parcel.readString()
        offer_price = parcel.readString()
        offer_from = parcel.readString()
        offer_to = parcel.readString()
        // Booleans travel as ints: writeToParcel sends 1 for true and 0 for false, and any nonzero
        // value reads back as true.
        status = parcel.readInt() != 0
        created = parcel.readString()
        modified = parcel.readString()
        delivery_type = parcel.readInt() != 0
        pickup_type = parcel.readInt() != 0
        dinein_type = parcel.readInt() != 0
        offer_mode = parcel.readString()
    }

    /**
     * Adding a property means adding a write here and a read at the same position in the parcel
     * constructor; nullable strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(resid)
        parcel.writeString(first_user)
        parcel.writeString(normal)
        parcel.writeString(delivery_mode)
        parcel.writeFloat(free_percentage)
        parcel.writeFloat(free_price)
        parcel.writeFloat(normal_percentage)
        parcel.writeFloat(normal_price)
        parcel.writeString(offer_percentage)
        parcel.writeString(offer_price)
        parcel.writeString(offer_from)
        parcel.writeString(offer_to)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeInt(if (delivery_type) 1 else 0)
        parcel.writeInt(if (pickup_type) 1 else 0)
        parcel.writeInt(if (dinein_type) 1 else 0)
        parcel.writeString(offer_mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it; createFromParcel delegates to
     * the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
