/*
 * Holds one menu entry with its category, image, status and nested Variant and Menu lists, and
 * carries it across Android Parcel boundaries. The Parcel constructor and writeToParcel are a pair
 * that must handle the same fields in the same order, so a new constructor field needs a matching
 * write and read at the same position. Equality and hashing use id alone, so items with the same
 * id match in sets, maps and list lookups even when other fields differ.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alrovik.ui.utils.toNonNullString
import java.util.Objects

data class MenuItem(
    var id: Int = 0,
    var parent_id: Int = 0,
    var restaurant_id: Int = 0,
    var menu_name: String? = null,
    var menu_description: String? = null,
    var menu_image: String? = null,
    var menu_type: String? = null,
    var category_name: String? = null,
    var category_seo: String? = null,
    var sortorder: String? = null,
    var description: String? = null,
    var status: Boolean = false,
    var delete_status: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var product_percentage: String? = null,
    var image_url: String? = null,
    var thumb_url: String? = null,
    var menu_details: ArrayList<Variant?>? = null,
    var dinein_menu_details: ArrayList<Variant?>? = null,
    var menu: ArrayList<Menu>? = null,
    var dine_menu: ArrayList<Menu>? = null,
    var showImage: Boolean = false
) : Parcelable {

    /**
     * Returns 0f when product_percentage reads as empty through toNonNullString; otherwise it
     * parses with toFloat, so "12.5" gives 12.5f and non-numeric text such as "abc" throws
     * NumberFormatException.
     */
    fun getProductPercentage(): Float = if (product_percentage.toNonNullString() == "") 0f else product_percentage!!.toFloat()

    /**
     * Replaces the data-class equality that would compare every constructor field: two MenuItems
     * are equal when they have the same class and the same id, so id 7 named "Soup" equals id 7
     * named "Salad".
     */
    override fun equals(other: Any?): Boolean {
        if(this === other)
            return true

        if(other == null || javaClass != other.javaClass) return false

        // Destructuring takes only component1, which is id.
        val (checkId) = other as MenuItem

        return id == checkId
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, since one mismatch shifts every
     * later read; booleans come back from ints, with nonzero meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // A leading 0 flag meant the whole list was null; otherwise the next int is the size,
            // and each element has its own 0/1 flag before a Variant body, so null entries survive
            // the round trip.
            val menuDetailsSize = parcel.readInt()
            val tmpMenuDetails = ArrayList<Variant?>(menuDetailsSize)
            for(i1 in 0 until menuDetailsSize){
                tmpMenuDetails.add(if (parcel.readInt() == 0) null else Variant.CREATOR.createFromParcel(parcel))
            }
            tmpMenuDetails
        },
        if (parcel.readInt() == 0) null else {
            val dineMenuDetailsSize = parcel.readInt()
            val tmpDineMenuDetails = ArrayList<Variant?>(dineMenuDetailsSize)
            for(i1 in 0 until dineMenuDetailsSize){
                tmpDineMenuDetails.add(if (parcel.readInt() == 0) null else Variant.CREATOR.createFromParcel(parcel))
            }
            tmpDineMenuDetails
        }, if (parcel.readInt() == 0) null else {
            // Menu lists carry a presence flag and a size but no per-element flag, matching the
            // write side.
            ArrayList<Menu>().apply {
                repeat(parcel.readInt()) {
                    this.add(Menu.CREATOR.createFromParcel(parcel))
                }
            }
        }, if (parcel.readInt() == 0) null else {
            ArrayList<Menu>().apply {
                repeat(parcel.readInt()) {
                    this.add(Menu.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt() != 0
    )

    /**
     * Hashes id only, consistent with equals, so equal items land in the same bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the scalar fields first, then each list as a 0/1 presence flag followed, when
     * present, by its size and elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeInt(this.parent_id)
        parcel.writeInt(this.restaurant_id)
        parcel.writeString(this.menu_name)
        parcel.writeString(this.menu_description)
        parcel.writeString(this.menu_image)
        parcel.writeString(this.menu_type)
        parcel.writeString(this.category_name)
        parcel.writeString(this.category_seo)
        parcel.writeString(this.sortorder)
        parcel.writeString(this.description)
        parcel.writeInt(if (this.status) 1 else 0)
        parcel.writeString(this.delete_status)
        parcel.writeString(this.created)
        parcel.writeString(this.modified)
        parcel.writeString(this.product_percentage)
        parcel.writeString(this.image_url)
        parcel.writeString(this.thumb_url)

        if (this.menu_details == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(menu_details!!.size)
            // Each Variant is preceded by 1, or written as a single 0 when the entry is null; for
            // a list [v, null] the parcel gets 1, 2, 1, v's fields, 0.
            this.menu_details!!.forEach { variant ->
                if(variant == null) parcel.writeInt(0) else {

                    parcel.writeInt(1)
                    variant.writeToParcel(parcel,flags)
                }
            }
        }

        if (this.dinein_menu_details == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.dinein_menu_details!!.size)
            this.dinein_menu_details!!.forEach { variant ->
                if(variant == null) parcel.writeInt(0) else {

                    parcel.writeInt(1)
                    variant.writeToParcel(parcel, flags)
                }
            }
        }

        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.menu!!.size)
            // Menu elements are written without a null flag, so a null entry here cannot be
            // written.
            this.menu!!.forEach { menu ->
                menu.writeToParcel(parcel,flags)
            }
        }

        if (dine_menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.dine_menu!!.size)
            this.dine_menu!!.forEach { menu ->
                menu.writeToParcel(parcel,flags)
            }
        }

        // showImage is written last, so it must also be read last in the Parcel constructor.
        parcel.writeInt(if (showImage) 1 else 0)
    }


    override fun toString(): String {
        return "MenuItem(id=$id, parent_id=$parent_id, restaurant_id=$restaurant_id, menu_name=$menu_name, menu_description=$menu_description, menu_image=$menu_image, menu_type=$menu_type, category_name=$category_name, category_seo=$category_seo, sortorder=$sortorder, description=$description, status=$status, delete_status=$delete_status, created=$created, modified=$modified, product_percentage=$product_percentage, image_url=$image_url, thumb_url=$thumb_url, menu_details=$menu_details, dinein_menu_details=$dinein_menu_details, menu=$menu, dine_menu=$dine_menu, showImage=$showImage)"
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild MenuItem objects; newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(parcel)
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }


}
