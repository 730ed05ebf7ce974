/*
 * Holds one reward configuration as a mutable data class and passes it between Android components
 * through hand-written Parcelable code. writeToParcel writes the thirteen fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two lists
 * must always change together.
 */
package com.alrovik.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Rewards(
    var id: Int = 0,
    var reward_option: String? = null,
    var reward_amount: Float = 0f,
    var reward_point: Float = 0f,
    var reward_totalpoint: Int = 0,
    var reward_percentage: Float = 0f,
    var reward_validity: String? = null,
    var value_type: Int = 0,
    var miximum_value: Float = 0f,
    var minimum_order: Float = 0f,
    var redeem_order: Float = 0f,
    var created:String?=null,
    var modified:String?=null

) : Parcelable {

    /**
     * writeString accepts null, so the four nullable strings come back as null after a round trip.
     * Inserting a field anywhere shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(reward_option)
            writeFloat(reward_amount)
            writeFloat(reward_point)
            writeInt(reward_totalpoint)
            writeFloat(reward_percentage)
            writeString(reward_validity)
            writeInt(value_type)
            writeFloat(miximum_value)
            writeFloat(minimum_order)
            writeFloat(redeem_order)
            writeString(created)
            writeString(modified)

        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android find the creator under that name when rebuilding a
     * Rewards.
     */
    companion object CREATOR : Parcelable.Creator<Rewards> {
        /**
         * If reads drift from writeToParcel's order, for example by reading value_type before
         * reward_validity, every later field gets misaligned values.
         */
        override fun createFromParcel(parcel: Parcel): Rewards {
            return Rewards(
                id = parcel.readInt(),
                reward_option = parcel.readString(),
                reward_amount = parcel.readFloat(),
                reward_point = parcel.readFloat(),
                reward_totalpoint =parcel.readInt(),
                reward_percentage = parcel.readFloat(),
                reward_validity = parcel.readString(),
                value_type = parcel.readInt(),
                miximum_value = parcel.readFloat(),
                minimum_order = parcel.readFloat(),
                redeem_order = parcel.readFloat(),
            created = parcel.readString(),
            modified = parcel.readString()

            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Rewards?> {
            return arrayOfNulls(size)
        }
    }
}
