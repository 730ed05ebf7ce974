/*
 * Holds one priced offer and lets it pass between Android components as a Parcelable. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together. CREATOR is the entry point Android uses to rebuild an instance. getOffers
 * and getProducts derive product entries from the comma-separated offer_id when no explicit
 * product list is held.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alrovik.ui.utils.toNonNullString
import java.util.Arrays

data class MultiplePriceOffer(
    var id: String? = null,
    var resid: String? = null,
    var delivery_type: String? = null,
    var pickup_type: String? = null,
    var dinein_type: Boolean = false,
    var purchase_price: Float = 0f,
    var offer_id: String? = null,
    var offer_qty: Int = 0,
    var offer_from: String? = null,
    var offer_to: String? = null,
    var status: String? = null,
    var created: String? = null,
    var modified: String? = null,
    var offerProducts: ArrayList<OfferProduct>? = null
) : Parcelable {
    /**
     * Reads each field in the same order writeToParcel wrote it. The boolean arrives as an int,
     * and any non-zero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<OfferProduct>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readValue(MultiplePriceOffer::class.java.classLoader) as OfferProduct)
            }
        }
    )

    /**
     * Splits on every comma without trimming, so "3,7" gives ["3","7"] and "3, 7" gives ["3","
     * 7"]. The returned list is fixed-size, so adding to it or removing from it throws.
     */
    fun getOffers(): List<String> = Arrays.asList(*offer_id.toNonNullString().split(",").toTypedArray())

    // Without explicit products, one unselected product is built per comma-separated offer id
    fun getProducts(): ArrayList<OfferProduct> {
        // The fallback list is never stored in offerProducts, so each call builds a new one and
        // any edits to it are lost.
        return offerProducts ?: run {
            getOffers().mapTo(ArrayList()) { OfferProduct(it, false, 0) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resid)
        parcel.writeString(delivery_type)
        parcel.writeString(pickup_type)
        parcel.writeInt(if (dinein_type) 1 else 0)
        parcel.writeFloat(purchase_price)
        parcel.writeString(offer_id)
        parcel.writeInt(offer_qty)
        parcel.writeString(offer_from)
        parcel.writeString(offer_to)
        parcel.writeString(status)
        parcel.writeString(created)
        parcel.writeString(modified)
        // Copies the property to a local so the null check and the loop work on one list reference
        // even if the var is reassigned.
        val products = offerProducts
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                parcel.writeValue(product)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiplePriceOffer> {
        override fun createFromParcel(parcel: Parcel): MultiplePriceOffer {
            return MultiplePriceOffer(parcel)
        }

        override fun newArray(size: Int): Array<MultiplePriceOffer?> {
            return arrayOfNulls(size)
        }
    }
}
