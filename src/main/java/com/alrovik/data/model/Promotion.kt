/*
 * Holds one restaurant promotion: two integer ids and three nullable image strings. It is
 * Parcelable by writing those five fields in a fixed order and reading them back in that same
 * order.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class Promotion(
    var id: Int = 0,
    var restaurant_id: Int = 0,
    var promo_image: String? = null,
    var promo_image_url: String? = null,
    var image_url: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel's read order: two ints, then three nullable
     * strings. Reordering either side would shift values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(restaurant_id)
        out.writeString(promo_image)
        out.writeString(promo_image_url)
        out.writeString(image_url)
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
