/*
 * Models one restaurant as the server sends it: contact, pricing, tax, opening hours, offers,
 * menus, reviews and payment data, all in public fields that Gson fills by matching JSON keys to
 * field names. It implements Parcelable so it can be passed between Android components.
 * writeToParcel turns the whole object graph, nested lists included, into one Gson JSON string,
 * and CREATOR parses that string back into a new object. Because both directions go through Gson,
 * anything Gson skips, such as the transient fields of SiteSettings, does not survive the trip.
 */
package com.alrovik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Restaurant implements Parcelable
{
    public int id;
    public String username;
    public String restaurant_name;
    public String restaurant_phone;
    public String image_url;
    public String contact_address;
    public String restaurant_cuisine;
    public String restaurant_pickup;
    public String restaurant_delivery;
    public String delivery_charge;
    /**
     * A primitive float, so it reads as 0 when the key is missing from the response.
     */
    public float minimum_order;
    public String currency;
    public String image_type;
    public String zipcode;
    public String qr_code;
    public float distance;
    public String otp;
    public String currentStatus;
    public boolean status;
    public float restaurant_tax;
    public String restaurant_dispatch;
    public String restaurant_about;
    public String sourcelatitude;
    public String sourcelongitude;
    public String restaurant_status;
    public String contact_name;
    public String contact_email;
    public String contact_phone;
    public String estimate_time;
    public int is_favourite;
    /**
     * Boxed, unlike minimum_order, so a missing key leaves null rather than 0. Unboxing it in
     * arithmetic then throws NullPointerException.
     */
    public Float paypal_minimum_order;
    public Float card_minimum_order;
    public String wallet_payment;
    public String cuisineLists;
    public ArrayList<String> cuisine_list;
    public String timezone;
    public int smart_mps_id;
    public String verify_email;
    public String currency_code;
    public String checkout_message;
    public String dinein_wallet_payment;
    public boolean dinein_service_charge_type;
    public float average_rating;
    public int totalRating;
    public int total_reviews;
    public int no_order_count;
    public float dinein_restaurant_commission;
    public String dinein_stripe_description;
    public String dinein_stripe_descriptor;
    public String dine_in;
    public int openclose;
    public String online_order;
    public String restaurant_booktable;
    public int no_of_guest;
    public String pickup_estimate_time;
    public ArrayList<DeliverySetting> delivery_setting;
    public String logo_name;
    public String is_featured;
    public String working_time;
    public float service_charge;
    public int service_charge_type;
    public String servicecharge_delivery;
    public String servicecharge_picked;
    /**
     * The JSON key is "new", which is a Java keyword and cannot be a field name, so the annotation
     * maps it here. For {"new":"1"}, is_new becomes "1".
     */
    @SerializedName("new")
    public String is_new;
    public ArrayList<MenuItem> restaurant_menus;
    /**
     * Gson builds this class through its implicit no-argument constructor, so every list with an
     * initializer starts empty and stays empty when its key is absent. An explicit JSON null still
     * overwrites it with null. Lists without an initializer, such as restaurant_menus, are null
     * when absent.
     */
    public ArrayList<MultiplePriceOffer> multiple_price_offers = new ArrayList<>();
    public Business business;
    public String friday_first_closetime;
    public RestaurantTiming restaurant_timing;
    public String friday_second_closetime;
    public String friday_second_opentime;
    public String friday_status;
    public float deliveryCharges;
    public String monday_first_opentime;
    public String monday_status;
    public String thursday_second_opentime;
    public String monday_first_closetime;
    public String tuesday_second_closetime;
    public String thursday_first_opentime;
    public String monday_second_opentime;
    public ArrayList<Offer> offers = new ArrayList<>();
    public ArrayList<DayOffer> day_offers = new ArrayList<>();
    public ArrayList<DayProductOffer> day_product_offers = new ArrayList<>();
    public ArrayList<DayPriceOffer> day_price_offers = new ArrayList<>();
    public ArrayList<ProductOffer> product_offers = new ArrayList<>();
    public ArrayList<PriceOffer> price_offers = new ArrayList<>();
    public String monday_second_closetime;
    public String thursday_second_closetime;
    public String tuesday_first_closetime;
    public String wednesday_status;
    public String tuesday_first_opentime;
    public String wednesday_first_opentime;
    public String tuesday_second_opentime;
    public String thursday_status;
    public String friday_first_opentime;
    public ArrayList<OfferText> offer_texts = new ArrayList<>();
    public int user_id;
    public String stripe_description;
    public String stripe_descriptor;
    /**
     * Entries are RestaurantPaymentMethod from this package. With no initializer, this field is
     * null rather than empty when the key is missing.
     */
    public ArrayList<RestaurantPaymentMethod> payment_methods;
    public String wednesday_second_opentime;
    public String sunday_second_closetime;
    public int payment_plan;
    public String city_id;
    public int state_id;
    public int location_id;
    public TimeSlots delivery_time_slot;
    public TimeSlots pickup_time_slot;
    public String thursday_first_closetime;
    public String wednesday_first_closetime;
    public String seo_url;
    public String reward_option;
    public String sunday_first_opentime;
    public String street_address;
    /**
     * Entries are the Review class of this package.
     */
    public ArrayList<Review> reviews = new ArrayList<>();
    public String sunday_status;
    public ArrayList<Category> menusDetails;
    public ArrayList<MenuItem> new_restaurant_menu = new ArrayList<>();
    public String saturday_second_opentime;
    public String food_rating;
    public String wednesday_second_closetime;
    public String saturday_first_closetime;
    public String saturday_status;
    public String sunday_second_opentime;
    public boolean driver_tip;
    public int country_id;
    public String tuesday_status;
    /**
     * After a round trip through a Parcel, every transient key of this SiteSettings is null,
     * because toJson never writes them.
     */
    public SiteSettings site_setting;
    public String saturday_second_closetime;
    public String sunday_first_closetime;
    public String soft_drink;
    public String bring_your_alcahol;
    public String gratuity;
    public String alcahol_available;
    public String alcahol_not_available;
    public String saturday_first_opentime;
    public String close;
    public String RTC;
    public ArrayList<MenuItem> new_dinein_restaurant_menus = new ArrayList<>();
    public float dinein_service_charge;
    public ArrayList<DefaultInstructions> checkout_list = new ArrayList<>();
    public String restaurant_visibility;
    public ArrayList<Promotion> promotions;
    public String promotion;
    /**
     * Filled only from a key spelled exactly "voucherLists"; entries are Voucher from this
     * package.
     */
    public ArrayList<Voucher> voucherLists = new ArrayList<>();
    public ArrayList<MenuItem> dinein_restaurant_menus;
    public ArrayList<String> allergies = new ArrayList<>();
    public ArrayList<TimeSlots> timeSlots = new ArrayList<>();

    /**
     * Reads back exactly one string, the JSON that writeToParcel wrote, so the two must stay in
     * step. An extra write there without a matching read here would misalign the parcel.
     */
    public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
        @Override
        public Restaurant createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Restaurant.class);
        }

        @Override
        public Restaurant[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new Restaurant[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags and builds a fresh Gson on each call. By default Gson leaves null fields
        // out of the JSON, so a list that is null here comes back with its initializer. For
        // example, offers set to null is rebuilt as an empty list.
        dest.writeString(new Gson().toJson(this));
    }
}
