/*
 * Carries one business record; every field has a default, so no arguments are needed.
 */
package com.alrovik.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable code is generated from the constructor properties.
 */
@Parcelize
data class Business(
    var id: Int = 0,
    var name: String? = null,
    var restaurant_id: String? = null,
    var connect_service: Boolean = false,
    var user_counts: Int = 0,
    var balance: Float = 0F,
    var image_url: String? = null,
    var thumb_url: String? = null
) : Parcelable
