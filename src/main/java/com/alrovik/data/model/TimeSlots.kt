/*
 * Carries four optional strings across Android's Parcel mechanism. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, and CREATOR rebuilds instances from that
 * order.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class TimeSlots(
    var today: String? = null,
    var tomorrow: String? = null,
    var dayaftertomorrow: String? = null,
    var booking:String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A null field is written as a null string and read back as null, so unset slots survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(today)
        parcel.writeString(tomorrow)
        parcel.writeString(dayaftertomorrow)
        parcel.writeString(booking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlots> {
        override fun createFromParcel(parcel: Parcel): TimeSlots {
            return TimeSlots(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlots?> {
            return arrayOfNulls(size)
        }
    }
}
