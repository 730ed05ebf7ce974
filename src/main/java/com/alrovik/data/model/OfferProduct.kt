/*
 * A Parcelable offer product with a name, checked flag, quantity and menu item; checked reads
 * isChecked.
 */
package com.alrovik.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferProduct(
    var name: String? = null,
    var isChecked: Boolean = false,
    var quantity: Int = 0,
    var menu_id: Int = 0,
    var menu_name: String? = null
) : Parcelable {
    val checked: Boolean get() = isChecked
}
