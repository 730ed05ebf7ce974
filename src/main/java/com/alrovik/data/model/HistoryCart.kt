/*
 * Holds one past cart line as a Parcelable: order and menu ids, names, three prices, quantity,
 * session and customer ids, timestamps, and three optional nested objects. writeToParcel and
 * createFromParcel must handle the same fields in the same order with the same types. Each nested
 * object goes after an int flag that marks whether it is present. A few read-only getters give
 * other names for stored fields.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryCart(
    var id: Int = 0,
    var order_id: Int = 0,
    var temp_orderid : Int = 0,
    var menu_id: Int = 0,
    var restaurant_id: Int = 0,
    var menu_name: String? = null,
    var subaddons_name: String? = null,
    var category_name: String? = null,
    var menu_price: Float = 0.toFloat(),
    var offer_price: Float = 0.toFloat(),
    var total_price: Float = 0.toFloat(),
    var quantity: Int = 0,
    var menu_description: String? = null,
    var menu_image: String? = null,
    var session_id: String? = null,
    var customer_id: String? = null,
    var created: String? = null,
    var updated: String? = null,
    var restaurant_menu: MenuItem? = null,
    var restaurant: Restaurant? = null,
    val menu: Menu? = null
) : Parcelable {
    /**
     * These getters are computed on each access and are not written to the parcel, so they always
     * show the current values of the fields they read.
     */
    val addon_name: String? get() = subaddons_name
    val menuItem: MenuItem? get() = restaurant_menu
    val res_id: Int get() = restaurant_id
    val total: Float get() = total_price

    /**
     * Android looks up the Parcelable factory through a static field named CREATOR, which is why
     * the companion has that name.
     */
    companion object CREATOR : Parcelable.Creator<HistoryCart> {
        /**
         * Reads each value in the same position writeToParcel wrote it, so any new field must be
         * added at the same place in both methods.
         */
        override fun createFromParcel(parcel: Parcel): HistoryCart {
            // Nested objects are preceded by a presence flag (0 = null)
            return HistoryCart(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MenuItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Restaurant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Menu.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Used when a parcel reads an array of these objects, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<HistoryCart?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(order_id)
        parcel.writeInt(temp_orderid)
        parcel.writeInt(menu_id)
        parcel.writeInt(restaurant_id)
        parcel.writeString(menu_name)
        parcel.writeString(subaddons_name)
        parcel.writeString(category_name)
        parcel.writeFloat(menu_price)
        parcel.writeFloat(offer_price)
        parcel.writeFloat(total_price)
        parcel.writeInt(quantity)
        parcel.writeString(menu_description)
        parcel.writeString(menu_image)
        parcel.writeString(session_id)
        parcel.writeString(customer_id)
        parcel.writeString(created)
        parcel.writeString(updated)
        // With restaurant_menu and restaurant both null and menu set, the tail of the parcel is 0,
        // 0, 1 and then the menu's own fields.
        if (restaurant_menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant_menu?.writeToParcel(parcel, flags)
        }
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant?.writeToParcel(parcel, flags)
        }
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menu?.writeToParcel(parcel, flags)
        }
    }
}
