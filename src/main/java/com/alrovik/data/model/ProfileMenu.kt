/*
 * Pairs a nullable menu title with an integer icon value, defaulting to zero.
 */
package com.alrovik.data.model

data class ProfileMenu(
    var title: String? = null,
    var icon: Int = 0
)
