/*
 * Holds the reservations Gson reads from the JSON "data" key; the list starts empty.
 */
package com.alrovik.data.model

import com.google.gson.annotations.SerializedName

class ReservationResponse {
    @SerializedName("data")
    var data: ArrayList<Reservation> = ArrayList()
}
