/*
 * Gathers an order's customer, delivery, payment, reward and offer data in mutable fields,
 * together with its carts. offerQuantity and the products getters both read eligible_offers.
 * products returns offerProducts when it is set and otherwise builds entries from the names in
 * eligible_offers.
 */
package com.alrovik.data.model

import java.util.ArrayList

class OfferCheckOrder {
    var split_payment: String? = null
    var eligible_offers: ArrayList<OfferProduct>? = null

    var offer_percentage = 0f
    var offer_amount = 0f
    var applied_offers: ArrayList<CartItem>? = null
    var offerProducts: ArrayList<OfferProduct>? = null
    var customer_name: String? = null
    var customer_phone: String? = null
    var customer_email: String? = null
    var address: String? = null
    var flat_no: String? = null
    var payment_status: String? = null
    var payment_method: String? = null
    var order_grand_total: String? = null
    var paid_full: String? = null
    var source_longitude: String? = null
    var source_latitude: String? = null
    var destination_longitude: String? = null
    var destination_latitude: String? = null
    var rewardPoint = 0f
    var rewardPercentage = 0f
    var reward_used: String? = null
    var status: String? = null
    var delivery_time: String? = null
    var delivery_date: String? = null
    var delivery_charge: String? = null
    var service_charge: String? = null
    var order_sub_total: String? = null
    var order_type: String? = null
    var restaurant_id: String? = null
    var order_point = 0
    var assoonas: String? = null
    var type: String? = null
    var customer_id: String? = null
    var carts = ArrayList<Cart>()
    /**
     * Walks every eligible offer but overwrites the count each time, so the result is the quantity
     * of the last entry. For example, quantities 2 then 5 give 5, and a null or empty list gives
     * 0.
     */
    val offerQuantity: Int
        get() {
            var offerQuantity = 0
            if (this.eligible_offers != null && this.eligible_offers?.size != 0) {
                for (product in this.eligible_offers!!) {
                    offerQuantity = product.quantity
                }
            }
            return offerQuantity
        }

    /**
     * When offerProducts is null, eligible_offers must be non-null and each entry must have a
     * menu_name, since both are force-unwrapped. Each entry becomes an OfferProduct with that
     * name, false and 0. The list is not stored, so each call builds a fresh one.
     */
    fun getProducts(): ArrayList<OfferProduct>? {
        if (this.offerProducts != null) {
            return this.offerProducts
        }
        val cartItemArrayList = ArrayList<OfferProduct>()
        for (cartItem in this.eligible_offers!!) {
            cartItemArrayList.add(OfferProduct(cartItem.menu_name!!, false, 0))
        }
        return cartItemArrayList
    }

    /**
     * Property view of getProducts; the JvmName gives its JVM getter a name that does not clash
     * with the getProducts method.
     */
    val products: ArrayList<OfferProduct>?
        @JvmName("products") get() = getProducts()
}
