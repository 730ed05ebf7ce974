/*
 * Holds one menu item and lets it move between Android components as a Parcelable. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them, so the two must
 * always be edited together. Each of the three Variant lists goes into the parcel as a count
 * followed by that many Variant records. Equality and hashing look only at id, so two items with
 * the same id but different contents count as the same key in sets and maps.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alrovik.ui.utils.toNonNullString
import java.util.Objects

/**
 * Every property has a default, so a Menu can be built with no arguments. sortorder and sortOrder
 * are two separate Int fields, and both are parcelled. product_day and product_order_type are
 * non-null vals that default to an empty string.
 */
data class Menu(
    var id: Int = 0,
    var restaurant_id: Int = 0,
    var category_id: Int = 0,
    var menu_name: String? = null,
    var is_suggest: Int = 0,
    var price_option: String? = null,
    var menu_description: String? = null,
    var image_url: String? = null,
    var menu_type: String? = null,
    var menu_addon: String? = null,
    var popular_dish: String? = null,
    var featured: String? = null,
    var spicy_dish: String? = null,
    var favourite: String? = null,
    var status: String? = null,
    var delete_status: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var sortorder: Int = 0,
    var sortOrder: Int = 0,
    var short_name: String? = null,
    var vegetarian: String? = null,
    var contains_nuts: String? = null,
    var milk: String? = null,
    var mustard: String? = null,
    var eggs: String? = null,
    var fish: String? = null,
    var gluten_free: String? = null,
    var halal: String? = null,
    var koshar: String? = null,
    var vegan: String? = null,
    var crustaceans: String? = null,
    var molluscs: String? = null,
    var sulphur_dioxide: String? = null,
    var sulphites: String? = null,
    var showImage: Boolean = false,
    var category: Category? = null,
    var product_percentage: String? = null,
    var menu_details: ArrayList<Variant> = arrayListOf(),
    var dinein_menu_details: ArrayList<Variant> = arrayListOf(),
    var variants: ArrayList<Variant> = arrayListOf(),
    val product_day: String = "",
    val product_order_type: String = ""
) : Parcelable {
    // When toNonNullString yields an empty string the result is 0f. Otherwise the raw string is
    // parsed with toFloat, so "12.5" gives 12.5f, and text that is not a number throws
    // NumberFormatException.
    fun getProductPercentage(): Float {
        return if (product_percentage.toNonNullString().isEmpty()) 0f
        else product_percentage!!.toFloat()
    }

    // The JvmName stops this getter's JVM name from clashing with the getProductPercentage()
    // function above, which has the same signature.
    val productPercentage: Float
        @JvmName("productPercentage") get() = getProductPercentage()

    // Each argument consumes the next value from the parcel, so argument order must match
    // writeToParcel field for field. The last two strings are read with !!, which holds because
    // writeToParcel only writes non-null values for them.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readValue(Menu::class.java.classLoader) as Category?,
        parcel.readString(),
        ArrayList<Variant>().apply {
            // The count written by writeToParcel tells how many Variant records to read. The three
            // blocks run in the order menu_details, dinein_menu_details, then variants.
            val size = parcel.readInt()
            repeat(size) {
                add(Variant.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Variant>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Variant.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Variant>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Variant.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // Only id is compared, so an item whose price or variants changed still equals its older copy.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val menu = other as Menu
        return if (id != menu.id) false else true
    }

    // Hashes id alone, matching equals, so equal items land in the same hash bucket.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    // Prints every field, including the nested Category and all three Variant lists, unlike
    // equals, which uses only id.
    override fun toString(): String {
        return "Menu(id=$id, restaurant_id=$restaurant_id, category_id=$category_id, menu_name=$menu_name, is_suggest=$is_suggest, price_option=$price_option, menu_description=$menu_description, image_url=$image_url, menu_type=$menu_type, menu_addon=$menu_addon, popular_dish=$popular_dish, featured=$featured, spicy_dish=$spicy_dish, favourite=$favourite, status=$status, delete_status=$delete_status, created=$created, modified=$modified, sortorder=$sortorder, sortOrder=$sortOrder, short_name=$short_name, vegetarian=$vegetarian, contains_nuts=$contains_nuts, milk=$milk, mustard=$mustard, eggs=$eggs, fish=$fish, gluten_free=$gluten_free, halal=$halal, koshar=$koshar, vegan=$vegan, " +
                "crustaceans=$crustaceans, molluscs=$molluscs, sulphur_dioxide=$sulphur_dioxide, sulphites=$sulphites, showImage=$showImage, category=$category, product_percentage=$product_percentage, menu_details=$menu_details, dinein_menu_details=$dinein_menu_details, variants=$variants, product_day=$product_day, product_order_type=$product_order_type)"
    }

    // Zero means the parcelled data contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the wire format the Parcel constructor expects. Adding, removing or
    // reordering a line here without the matching change there shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(restaurant_id)
        parcel.writeInt(category_id)
        parcel.writeString(menu_name)
        parcel.writeInt(is_suggest)
        parcel.writeString(price_option)
        parcel.writeString(menu_description)
        parcel.writeString(image_url)
        parcel.writeString(menu_type)
        parcel.writeString(menu_addon)
        parcel.writeString(popular_dish)
        parcel.writeString(featured)
        parcel.writeString(spicy_dish)
        parcel.writeString(favourite)
        parcel.writeString(status)
        parcel.writeString(delete_status)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeInt(sortorder)
        parcel.writeInt(sortOrder)
        parcel.writeString(short_name)
        parcel.writeString(vegetarian)
        parcel.writeString(contains_nuts)
        parcel.writeString(milk)
        parcel.writeString(mustard)
        parcel.writeString(eggs)
        parcel.writeString(fish)
        parcel.writeString(gluten_free)
        parcel.writeString(halal)
        parcel.writeString(koshar)
        parcel.writeString(vegan)
        parcel.writeString(crustaceans)
        parcel.writeString(molluscs)
        parcel.writeString(sulphur_dioxide)
        parcel.writeString(sulphites)
        // The Boolean is stored as 1 or 0, and the constructor turns it back with != 0.
        parcel.writeInt(if (showImage) 1 else 0)
        // writeValue records a type tag with the value, so a null category round-trips as null.
        parcel.writeValue(category)
        parcel.writeString(product_percentage)
        // Each list is written as its size followed by its elements, so an empty list writes just
        // 0.
        parcel.writeInt(menu_details.size)
        menu_details.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dinein_menu_details.size)
        dinein_menu_details.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(variants.size)
        variants.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(product_day)
        parcel.writeString(product_order_type)
    }

    // Android finds this companion through the CREATOR name when it rebuilds a Menu from a Parcel.
    companion object CREATOR : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            return Menu(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }
}
