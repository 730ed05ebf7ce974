package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson can bypass Kotlin defaults, so type may still arrive null from JSON despite its declared
 * type.
 */
data class ProofModel(
    @SerializedName("type")
    var type: String = "",
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProofModel> {
        override fun createFromParcel(parcel: Parcel): ProofModel {
            // writeToParcel may write null when Gson stored null in type, so fall back to the
            // declared default.
            return ProofModel(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<ProofModel?> {
            return arrayOfNulls(size)
        }
    }
}
