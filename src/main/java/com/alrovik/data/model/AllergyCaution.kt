/*
 * Caution text paired with an int icon that defaults to 0.
 */
package com.alrovik.data.model

data class AllergyCaution(
    var text: String? = null,
    var icon: Int = 0
)
