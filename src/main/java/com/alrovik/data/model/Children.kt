/*
 * Child entry nested in a Category; colors, sequence, disabled flag and even children are nullable
 * strings.
 */
package com.alrovik.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable code is generated from all twelve constructor properties.
 */
@Parcelize
data class Children(
    var id: Int = 0,
    var parent_id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var top_color: String? = null,
    var bottom_color: String? = null,
    var font_color: String? = null,
    var disabled: String? = null,
    var sequence: String? = null,
    var title: String? = null,
    var key: String? = null,
    var children: String? = null
) : Parcelable
