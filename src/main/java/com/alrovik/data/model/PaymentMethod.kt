/*
 * Holds one payment option (display text, balance, card, PayPal and Stripe details, and status
 * flags per platform and dine-in) and carries it between Android components as a Parcelable.
 * writeToParcel writes all 28 constructor properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that order into the positional constructor. Adding,
 * removing or reordering a property needs the same change in both places.
 */
package com.alrovik.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so PaymentMethod() gives an empty instance with null
 * strings and zero numbers.
 */
data class PaymentMethod(

        var type: String? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var balance: Float = 0.toFloat(),
        var method_logo: Int = 0,

        var paypal_email: String? = null,
        var paypal_id: String? = null,
        var stripe_customer_id: String? = null,
        var stripe_token_id: String? = null,
        var service_type: String? = null,
        var card_number: String? = null,
        var card_name: String? = null,
        var card_brand: String? = null,
        var card_cvv: String? = null,
        var card_id: Int = 0,
        var exp_year: Int = 0,
        var exp_month: Int = 0,

        var payment_method_name: String? = null,
        var payment_method_image: String? = null,
        var status: Int = 0,
        var id: Int = 0,
        var restaurant_id: Int = 0,
        var payment_id: Int = 0,
        var payment_status: String? = null,
        var android_status: String? = null,
        var ios_status: String? = null,
        var dinein_android_status: String? = null,
        var dinein_ios_status: String? = null

) : Parcelable {

    /**
     * Computes the logo through the ui.utils function, passing this; the stored method_logo field
     * is not consulted here.
     */
    fun paymentMethodLogo(): Int = com.alrovik.ui.utils.paymentMethodLogo(this)

    /**
     * The order and type of each write is the parcel format. If one write does not match the read
     * at the same position in createFromParcel, every later field is read wrongly. Null strings
     * survive, because writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeFloat(balance)
        parcel.writeInt(method_logo)

        parcel.writeString(paypal_email)
        parcel.writeString(paypal_id)
        parcel.writeString(stripe_customer_id)
        parcel.writeString(stripe_token_id)
        parcel.writeString(service_type)
        parcel.writeString(card_number)
        parcel.writeString(card_name)
        parcel.writeString(card_brand)
        parcel.writeString(card_cvv)
        parcel.writeInt(card_id)
        parcel.writeInt(exp_year)
        parcel.writeInt(exp_month)

        parcel.writeString(payment_method_name)
        parcel.writeString(payment_method_image)
        parcel.writeInt(status)
        parcel.writeInt(id)
        parcel.writeInt(restaurant_id)
        parcel.writeInt(payment_id)
        parcel.writeString(payment_status)
        parcel.writeString(android_status)
        parcel.writeString(ios_status)
        parcel.writeString(dinein_android_status)
        parcel.writeString(dinein_ios_status)

    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        /**
         * Arguments map by position. For example, the fourth is readFloat for balance, and the
         * fifteenth through seventeenth are readInt for card_id, exp_year and exp_month.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // Reads the fields in the same order writeToParcel writes them
            return PaymentMethod(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(),
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
