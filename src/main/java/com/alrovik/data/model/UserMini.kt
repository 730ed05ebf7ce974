/*
 * A Parcelable pair of optional name strings. Because it is a data class, two instances are equal
 * only when both names match.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserMini(
    val first_name: String? = null,
    val last_name: String? = null
):
    Parcelable {
    /**
     * Reads first_name and then last_name, mirroring writeToParcel. Changing the order on one side
     * alone would swap the names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first_name)
        parcel.writeString(last_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMini> {
        override fun createFromParcel(parcel: Parcel): UserMini {
            return UserMini(parcel)
        }

        override fun newArray(size: Int): Array<UserMini?> {
            return arrayOfNulls(size)
        }
    }
}
