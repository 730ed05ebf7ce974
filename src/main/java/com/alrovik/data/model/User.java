/*
 * Models a user account as the server returns it: profile, contact details, notification switches,
 * wallet and reward points, and password fields, in public fields filled by Gson. It also carries
 * a nested customer record and the user's cart history. The only logic is the constructor, which
 * builds a display name from the two name fields.
 */
package com.alrovik.data.model;

import java.util.ArrayList;

public class User {

    public int id;
    public int role_id;
    public String first_name;
    public String last_name;
    public String email;
    public String newsletter;
    public String important_update;
    public String order_place;
    public String order_accept;
    public String order_reject;
    public String order_delivered;
    public String phone_number;
    public String address;
    public String username;
    public String password;
    public String phone_verify;
    public String email_verify;
    public String otp;
    public String ip_address;
    public String book_status;
    public String device_id;
    public String device_type;
    public String status;
    public String created;
    public String modified;
    public String image_url;
    public String page;
    public String login_type;
    public String mobile;
    public String permissions;
    public String device_name;
    public int is_social;
    public String social_id;
    public float wallet_amount;
    public String sms_permissions;
    public String book_table;
    public String cover_image;
    public String referral_code;
    public String referred_by;
    public int total_earn_point;
    /**
     * The field name starts with a capital letter, so Gson fills it only from a JSON key spelled
     * "Carts".
     */
    public ArrayList<HistoryCart> Carts;
    public String bookingDetailsCount;
    public String action;
    public String deleted_status;
    public UserDetails customerDetails;
    public String orderDetailsCount;
    public String name;
    public String phone;
    public String first_user;
    public String Restaurants_path_logo;
    public String customer_id;
    public String customer_image_path;
    public String currentPassword;
    public String oldPassword;
    public String message;
    public String success;

    /**
     * Runs before any field is set, so first_name and last_name are still null and name becomes
     * the text "null null". Gson uses this constructor and then replaces name only when the
     * response contains a name key, so without that key name stays "null null".
     */
    public User() {
        name = first_name + " " + last_name;
    }

    /**
     * The nested record read from customerDetails. Here email_verify and phone_verify are
     * booleans, while the outer class holds them as strings.
     */
    public class UserDetails {
        public int id;
        public String address;
        public boolean email_verify;
        public String device_id;
        public String cover_image;
        public String image;
        public String otp;
        public String modified;
        public int role_id;
        public String ip_address;
        public String book_table;
        public float wallet_amount;
        public String status;
        public String created;
        public String newsletter;
        public String order_place;
        public String phone_number;
        public String order_delivered;
        public String username;
        public String device_type;
        public String order_accept;
        public String first_name;
        public String password;
        public String important_update;
        public String deleted_status;
        public String book_status;
        public String permissions;
        public String sms_permissions;
        public String social_id;
        public String last_name;
        public String order_reject;
        public String referred_by;
        public boolean phone_verify;
        public String referral_code;
    }
}
