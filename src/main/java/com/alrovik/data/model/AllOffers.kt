/*
 * Groups the offer lists by kind. Each list is a nullable ArrayList that defaults to null, so a
 * missing kind stays null rather than empty; restaurant and user vouchers share one element type.
 */
package com.alrovik.data.model

data class AllOffers(
    var restaurant_vouchers: ArrayList<RestaurantVoucher>? = null,
    var user_vouchers: ArrayList<RestaurantVoucher>? = null,
    var offers: ArrayList<Offer>? = null,
    var multiple_price_offers: ArrayList<MultiplePriceOffer>? = null,
    var day_offers: ArrayList<DayOffer>? = null,
    var day_product_offers: ArrayList<DayProductOffer>? = null,
    var day_price_offers: ArrayList<DayPriceOffer>? = null,
    var product_offers: ArrayList<ProductOffer>? = null,
    var price_offers: ArrayList<PriceOffer>? = null
)
