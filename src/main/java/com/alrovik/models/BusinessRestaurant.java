/*
 * A plain data holder for one restaurant: its settings, charges, offers, menus, opening times,
 * ratings and contact details. It has public fields and no methods, so callers read and assign the
 * fields directly. Only allergies, restaurant_menus and dinein_restaurant_menus start as empty
 * lists. Every other list and object reference starts as null, numeric fields start at zero and
 * booleans at false until something assigns them.
 */
package com.alrovik.models;

import com.alrovik.models.DineinModels.EposCustomer;
import com.alrovik.models.DineinModels.Table;

import java.util.ArrayList;

/**
 * There is no constructor and no field is final, so an instance built with the default constructor
 * can be changed freely by any code that holds it.
 */
public class BusinessRestaurant {



    // Class Variables

    public BusinessDetail business;

    /**
     * Working time is held as free text; nothing in this class checks its format.
     */
    public String working_time;
    public String facebook_login;
    public String apple_login;
    public String google_login;
    public String twitter_login;
    public String sms_option;
    public String sms_phonenumber;
    public String type;
    public boolean per_order_charge;
    public String invoice_period;
    public String stripe_description;
    public String stripe_descriptor;
    /**
     * Commissions are ints, so they hold whole numbers only, while the card minimum order below is
     * a float and can hold fractions.
     */
    public int card_commission;
    public float card_minimum_order;
    public int paypal_commission;
    public int cash_commission;


    /**
     * These offer lists, like reviews, images, videos and the voucher lists further down, are null
     * until assigned, so code that iterates them has to check for null first.
     */
    public ArrayList<PriceOffer> price_offers;
    public ArrayList<ProductOffer> product_offers;
    public ArrayList<MultiplePriceOffer> multiple_price_offers;
    public ArrayList<DayOffer> day_offers;
    public ArrayList<DayPriceOffer> day_price_offers;
    public ArrayList<DayProductOffer> day_product_offers;
    /**
     * These three lists start empty, so callers can add to them or loop over them without a null
     * check, as long as nothing later sets them to null.
     */
    public ArrayList<String> allergies = new ArrayList<>();
    public ArrayList<MenuItemNew> restaurant_menus = new ArrayList<>();
    public ArrayList<MenuItemNew> dinein_restaurant_menus = new ArrayList<>();
    public ArrayList<Review> reviews;
    public String qr_code;
    public String currency;
    public String currency_code;
    /**
     * The available and not-available alcohol flags are separate booleans; nothing here keeps them
     * opposite, so both can be true or both false at once.
     */
    public boolean alcahol_available;
    public boolean alcahol_not_available;
    public boolean bring_your_alcahol;
    public boolean soft_drink;
    public boolean gallery_image_visible;
    public boolean gallery_video_visible;
    public boolean dine_in;
    public String email_order;
    public String online_order;
    public String is_logged;
    public RestaurantTiming restaurant_timing;
    public boolean driver_tip;
    public boolean gratuity;
    public ArrayList<BusinessRestaurantGallery> images;
    public ArrayList<BusinessRestaurantGallery> videos;
    public String dinein_stripe_description;
    public String dinein_stripe_descriptor;
    public String seo_url;
    public String fb_page_id;
    public String reward_option;
    public int smart_mps_id;
    public String image_type;
    public MetaTag meta_tag;
    public int dinein_restaurant_commission;
    /**
     * The dine-in service charge is a float amount with a separate string status and a boolean
     * type, while the general service_charge_type further down is an int.
     */
    public float dinein_service_charge;
    public String dinein_service_charge_status;
    public boolean dinein_service_charge_type;
    public BankDetails bank_detail;
    public EposCustomer epos_customer;
    public int android_restaurant_app_version;
    public String wallet_payment;
    public String dinein_wallet_payment;
    public ArrayList<RestaurantVoucher> restaurant_vouchers;
    public ArrayList<RestaurantVoucher> user_vouchers;
    public boolean is_featured;
    public ArrayList<OfferText> offer_text;
    public ArrayList<DefaultInstructions> checkout_list;

    public boolean notification_status;
    public boolean verify_email;
    public String app_setting;
    public SiteSettings site_setting;
    public Table table;
    public boolean response_status;
    public String map_mode;
    public boolean order_charge_type;
    public float service_charge;
    public String service_charge_status;
    public int service_charge_type;
    public boolean servicecharge_delivery;
    public boolean servicecharge_picked;
    public boolean cash_charge_type;
    /**
     * Each cash, PayPal and card charge amount is a String paired with a boolean type flag, so the
     * amount must be parsed before any arithmetic.
     */
    public String cash_charge;
    public boolean paypal_charge_type;
    public String paypal_charge;
    public boolean card_charge_type;
    public String card_charge;
    public String contact_name;
    public String contact_phone;
    public int restaurant_tax;
    public float minimum_order;
    public String restaurant_about;
    public String restaurant_dispatch;
    public String restaurant_delivery;
    public String restaurant_pickup;
    public String restaurant_booktable;
    /**
     * Delivery and pickup each hold their own TimeSlots object, and both are null until assigned.
     */
    public TimeSlots delivery;
    public TimeSlots pickup;
    public ArrayList<DeliverySettings> delivery_setting;
    public String timezone;
    public ArrayList<Promotion> promotionList;
    public String currentDeliveryStatus;
    public String currentPickupStatus;
    public String currentStatus;
    public String close;
    /**
     * Booking start and end are plain ints that default to 0; this class sets no range for them.
     */
    public int booking_end;
    public int booking_start;
    /**
     * Coordinates are stored as strings and must be parsed before they are used as numbers.
     */
    public String sourcelatitude;
    public String sourcelongitude;
    public String booking_status;
    public int free_delivery;

    // Daily opening times and estimates
    public String monday_first_opentime;
    /**
     * Each day has two open and close pairs, all stored as strings with no enforced format or
     * ordering between open and close.
     */
    public String monday_first_closetime;
    public String monday_second_opentime;
    public String monday_second_closetime;
    public String tuesday_first_opentime;
    public String tuesday_first_closetime;
    public String tuesday_second_opentime;
    public String tuesday_second_closetime;
    public String wednesday_first_opentime;
    public String wednesday_first_closetime;
    public String wednesday_second_opentime;
    public String wednesday_second_closetime;
    public String thursday_first_opentime;
    public String thursday_first_closetime;
    public String thursday_second_opentime;
    public String thursday_second_closetime;
    public String friday_first_opentime;
    public String friday_first_closetime;
    public String friday_second_opentime;
    public String friday_second_closetime;
    public String saturday_first_opentime;
    public String saturday_first_closetime;
    public String saturday_second_opentime;
    public String saturday_second_closetime;
    public String sunday_first_opentime;
    public String sunday_first_closetime;
    public String sunday_second_opentime;
    public String sunday_second_closetime;
    /**
     * Per-day estimates sit alongside the overall estimate_time and pickup_estimate_time fields,
     * and this class does not relate them to each other.
     */
    public String monday_estimate_time;
    public String tuesday_estimate_time;
    public String wednesday_estimate_time;
    public String thursday_estimate_time;
    public String friday_estimate_time;
    public String saturday_estimate_time;
    public String sunday_estimate_time;

    public int id;
    public int user_id;
    public int country_id;
    public String restaurant_name;
    public String username;
    public float average_rating;
    public String contact_email;
    public String contact_address;

    /**
     * Location and city ids are strings, while the state and country ids are ints, so these ids
     * are compared in different ways.
     */
    public String location_id;
    public String city_id;
    public int state_id;
    public String zipcode;
    public String delivery_charge;
    public String restaurant_cuisine;
    public String restaurant_phone;
    public String order_email;
    public String estimate_time;
    public String pickup_estimate_time;
    public String restaurant_logo;
    public String logo_name;
    public int payment_plan;
    public int restaurant_commission;
    public String otp;
    public String restaurant_visibility;
    public String restaurant_status;
    public ArrayList<Offer> offers;
    public String delete_status;
    /**
     * The boolean status is separate from the string restaurant_status and delete_status fields;
     * nothing here ties them together.
     */
    public boolean status;
    public String meta_title;
    public String meta_description;
    public String meta_keyword;
    public int suggest_product_count;
    /**
     * Each weekday has its own status string, independent of that day's opening-time fields.
     */
    public String monday_status;
    public String tuesday_status;
    public String wednesday_status;
    public String thursday_status;
    public String friday_status;
    public String saturday_status;
    public String sunday_status;
    public String food_rating;
    public int total_reviews;
    public ArrayList<PaymentMethod> payment_methods;
    public String created;
    public String modified;
    public String street_address;
    public String device_id;
    public String device_name;
    public float paypal_minimum_order;
    public boolean isFavourite;
    public String delivered_message;
    public String checkout_message;
    public String RTC;

}
