/*
 * Holds one favourited restaurant entry as plain mutable fields: a rating, a logo path and an
 * order count at the top level, with the restaurant's full details nested in an inner class. The
 * Gson annotation on one field shows the data is bound from JSON. Under Gson's default naming,
 * every other field binds to a key spelled exactly like its name. No logic runs here, so nullable
 * fields stay null and numbers stay zero until something assigns them.
 */
package com.alrovik.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class FavouriteRestaurant {
    var finalReview : Float = 0f
    var logo_path: String? = null
    var order_count : Int = 0
    /**
     * Null until assigned, so readers must null-check it before reaching any restaurant detail.
     */
    var restaurant: RestaurantMiniDetails? = null

    /**
     * Because this is an inner class, each instance carries a reference to an outer
     * FavouriteRestaurant, so creating one directly takes the form outer.RestaurantMiniDetails().
     */
    inner class RestaurantMiniDetails {
        var DayPriceoffer: ArrayList<DayPriceOffer>? = null
        var DayProductoffer: ArrayList<DayProductOffer>? = null
        var Dayoffer: ArrayList<DayOffer>? = null
        var RTC: String? = null
        var alcahol_available: String? = null
        var alcahol_not_available: String? = null
        /**
         * Starts as an empty list, like reviews below, while every other list field here starts as
         * null and needs a null check.
         */
        var allergies: ArrayList<String> = ArrayList()
        var bring_your_alcahol: String? = null
        var checkout_list: ArrayList<DefaultInstructions>? = null
        var checkout_message: String? = null
        var city_id: String? = null
        var close: String? = null
        var contact_address: String? = null
        var contact_email: String? = null
        var contact_name: String? = null
        var contact_phone: String? = null
        var country_id: Int = 0
        var currency: String? = null
        var currency_code: String? = null
        /**
         * Held as text; deliveryCharge at the end is a separate Float field bound to its own key,
         * and nothing in this class keeps the two in step.
         */
        var delivery_charge: String? = null
        var delivery_setting: ArrayList<DeliverySetting>? = null
        var dinein_restaurant_menus: ArrayList<MenuItem>? = null
        var distance: String? = null
        var driver_tip: Boolean = false
        var food_rating: String? = null
        var free_delivery: Float = 0f
        var id: Int = 0
        var image_url: String? = null
        /**
         * A numeric flag, whereas is_featured and the "new" flag below are held as strings.
         */
        var is_favourite : Int = 0
        var is_featured: String? = null
        // Serialized under the reserved word "new"
        @SerializedName("new")
        var is_new: String? = null
        var logo_name: String? = null
        var menusDetails: ArrayList<Category>? = null
        var minimum_order: String? = null
        var multiple_price_offer: ArrayList<MultiplePriceOffer>? = null
        var new_dinein_restaurant_menus: ArrayList<MenuItem>? = null
        var new_restaurant_menu: ArrayList<MenuItem>? = null
        var offers: ArrayList<Offer>? = null
        var offertexts: ArrayList<OfferText>? = null
        var payment_plan: Int = 0
        var pickup_time_slot: TimeSlots? = null
        var priceoffer: ArrayList<PriceOffer>? = null
        var productoffer: ArrayList<ProductOffer>? = null
        var promotions: ArrayList<Promotion>? = null
        var restaurant_menus: ArrayList<MenuItem>? = null
        var restaurant_name: String? = null
        var restaurant_payments: ArrayList<RestaurantPaymentMethod>? = null
        var restaurant_timings: ArrayList<RestaurantTiming>? = null
        var servicecharge_delivery: String? = null
        var servicecharge_picked: String? = null
        var smart_mps_id: Int = 0
        var soft_drink: String? = null
        var sourcelatitude: String? = null
        var sourcelongitude: String? = null
        var state_id: Int = 0
        var street_address: String? = null
        var timezone: String? = null
        var user_id: Int = 0
        var username: String? = null
        var voucherLists: ArrayList<Voucher>? = null
        var zipcode: String? = null
        var delivery_time_slot: TimeSlots? = null
        var reviews: ArrayList<Review> = ArrayList()
        var deliveryCharge : Float = 0f
    }
}
