/*
 * An allergy's title paired with an int icon, 0 by default.
 */
package com.alrovik.data.model

data class AllergyItem(
    var title: String? = null,
    var icon: Int = 0
)
