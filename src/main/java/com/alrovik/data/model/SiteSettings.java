/*
 * Holds the server's site-wide configuration as a flat, Gson-mapped record with no behaviour;
 * Restaurant carries one as site_setting. Most flags and modes stay as the strings the server
 * sends. Numeric settings such as VAT percent, card fee, charity amount, mileage and minimum
 * wallet are floats that read as 0 when their key is missing. id, user_id and show_offers are ints
 * with the same default.
 */
package com.alrovik.data.model;

/**
 * Site-wide settings as sent by the server. They include payment, messaging, social-login and map
 * keys, in both test and live variants. The server-side secrets (secret keys, passwords, tokens)
 * are transient: Gson neither reads them from the response nor stores them.
 */
public class SiteSettings
{
    public String woopra_analytics;
    public String site_logo;
    public String address_mode;
    /**
     * transient also keeps this field out of toJson, so when a Restaurant is written to a Parcel
     * through Gson, this and every other transient key of its site_setting come back null.
     */
    public transient String facebook_secret_key;
    /**
     * Test-mode counterpart of stripe_publishkey. Only the publishable keys are mapped; both
     * Stripe secret keys are transient.
     */
    public String stripe_publishkeyTest;
    public String default_language;
    public String site_currency_code;
    public int id;
    public String contact_us_email;
    public String fcm_key1;
    public String invoice_email;
    public String facebook_login;
    public String banner_status;
    public String apple_login;
    /**
     * A float read straight from the response; 0 if the key is absent.
     */
    public float site_mile;
    public transient String stripe_secretkey;
    public String vat_no;
    public String zoopim_code;
    public String site_country;
    public String site_timezone;
    public String pusher_id;
    public String paypal_mode;
    public float pending_order_time;
    public String invoice_duration;
    public String site_name;
    public String smtp_username;
    public String contact_phone;
    public String admin_pending_order;
    /**
     * Live member of a client id pair with test_clientid. Their secrets, live_secretkey and
     * test_secretkey, are transient and never read here.
     */
    public String live_clientid;
    public String chat_all;
    public String booking_verify;
    public String facebook_api_id;
    public String google_key1;
    public String offline_status;
    public String admin_phone;
    public String admin_complaint_all;
    public String pusher_key;
    public String restaurant_order_all;
    public String site_fav;
    public transient String pusher_secret;
    public String smtp_port;
    public String sms_username;
    public String multiple_language;
    public transient String sms_password;
    public String google_key3;
    public String google_api_id;
    public String complaint_all;
    public String admin_chat_all;
    public String admin_order_all;
    public String created;
    public String google_key4;
    public String google_key5;
    public String signup_verify;
    public String restaurant_pending_order;
    public String updated;
    public float vat_percent;
    public String site_state;
    public transient String stripe_secretkeyTest;
    public String order_email;
    public String sms_source_number;
    public String order_verify;
    public String stripe_mode;
    public String stripe_publishkey;
    public String finance_stripe_publishkey;
    public float minimum_wallet;
    public int user_id;
    public String smtp_host;
    public transient String smtp_password;
    public String google_analytics;
    public String stripe_descriptor;
    public transient String live_secretkey;
    public transient String google_secret_key;
    public String sms_option;
    public String ios_version;
    public String other_language;
    public String mail_option;
    public String admin_name;
    public String android_version;
    public String sms_id;
    public String fcm_key;
    public transient String twitter_secret_key;
    public String twitter_key;
    public String search_by;
    public String assign_status;
    public String site_address;
    public String getaddress_key;
    public String mailchimp_key;
    public String stripe_description;
    public transient String sms_token;
    public String meta_description;
    public String google_login;
    /**
     * An int rather than a string flag, so a missing key reads as 0.
     */
    public int show_offers;
    public String meta_keywords;
    public String meta_title;
    public String site_city;
    public String offline_notes;
    public String mailchimp_list_id;
    public float service_charge;
    public float card_fee;
    public String dine_in;
    public String charity_message;
    public String admin_email;
    public String twitter_login;
    public String site_currency;
    public float charity_amount;
    public String google_key2;
    public String site_zip;
    public float assign_miles;
    /**
     * Test counterpart of live_clientid.
     */
    public String test_clientid;
    public transient String test_secretkey;
    public String wallet_available;
}
