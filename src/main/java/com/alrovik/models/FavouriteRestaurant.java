/*
 * A restaurant in the customer's favourites, with how often the customer ordered there, a logo
 * path and a review score. The nested RestaurantMiniDetails carries the restaurant's contact and
 * location strings and its offers, timings, payment methods, vouchers and menus.
 */
package com.alrovik.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavouriteRestaurant {

    public int order_count;

    public RestaurantMiniDetails restaurant;

    public String logo_path;

    public float finalReview;

    /**
     * A non-static inner class, so an instance created in code needs an enclosing
     * FavouriteRestaurant.
     */
    public class RestaurantMiniDetails {

        /**
         * Numbers such as distance, delivery_charge and minimum_order arrive as strings here, next
         * to a separate int deliveryCharge field.
         */
        public String minimum_order, distance, delivery_charge, contact_name, logo_name, street_address,
                RTC, zipcode, is_featured, soft_drink, alcahol_not_available, alcahol_available, image_url, timezone, bring_your_alcahol, food_rating,
                sourcelatitude, sourcelongitude, city_id;

        public float free_delivery;

        public boolean driver_tip;

        public int deliveryCharge;

        @SerializedName("new")
        public String is_new;

        public int id, user_id, location_id, country_id, state_id, smart_mps_id, is_favourite, payment_plan;

        public ArrayList<Offer> offers;

        public ArrayList<OfferText> offertexts;

        public ArrayList<Category> menusDetails;

        public String close, contact_email, contact_phone, contact_address, restaurant_name, username;

        /**
         * reviews and allergies start as empty lists when built through a constructor, while the
         * other list fields start null.
         */
        public ArrayList<Review> reviews = new ArrayList<>();

        public ArrayList<String> allergies = new ArrayList<>();

        public ArrayList<DefaultInstructions> checkout_list;

        public ArrayList<Voucher> voucherLists;

        public ArrayList<Promotion> promotions;

        public ArrayList<DeliverySetting> delivery_setting;

        public ArrayList<RestaurantPaymentMethod> restaurant_payments;

        /**
         * Delivery and dine-in menus each appear twice: once as MenuItem lists and once as
         * MenuItemNew lists.
         */
        public ArrayList<MenuItem> restaurant_menus;
        public ArrayList<MenuItemNew> new_restaurant_menu;

        public ArrayList<MenuItem> dinein_restaurant_menus;
        public ArrayList<MenuItemNew> new_dinein_restaurant_menus;

        public ArrayList<DayProductOffer> DayProductoffer;
        public ArrayList<DayOffer> Dayoffer;
        public ArrayList<DayPriceOffer> DayPriceoffer;
        public ArrayList<ProductOffer> productoffer;
        public ArrayList<MultiplePriceOffer> multiple_price_offer;
        public ArrayList<PriceOffer> priceoffer;
        public ArrayList<RestaurantTiming> restaurant_timings;

        public String servicecharge_delivery, servicecharge_picked, checkout_message,currency,currency_code;

        public TimeSlots delivery_time_slot;
        public TimeSlots pickup_time_slot;
    }
}
