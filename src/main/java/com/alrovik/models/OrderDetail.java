/*
 * Models the full record of one placed order as the server returns it: locations, totals, tax,
 * offer, reward and voucher deductions, payment, tip, driver and delivery details, customer
 * contact, the cart lines and the restaurant. Money fields are floats that read as 0 when absent,
 * and most flags and times stay as strings. The order's restaurant is a small nested type holding
 * only five fields, not a full restaurant model.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class OrderDetail
{
    public int id;
    public String order_number;
    public String order_type;
    public String source_latitude;
    public String source_longitude;
    public String destination_latitude;
    public String destination_longitude;
    public int restaurant_id;
    public int customer_id;
    public float order_sub_total;
    /**
     * Stored as sent; nothing in this class derives it from the sub-total, tax, offers or charges.
     */
    public float order_grand_total;
    public float tax_amount;
    public float tax_percentage;
    public float offer_percentage;
    public float offer_amount;
    public float day_offer;
    public float reward_offer;
    public float reward_offer_percentage;
    public float spent_point;
    public float delivery_charge;
    public String payment_method;
    public int card_id;
    public String payment_status;
    public String status;
    public String created;
    public String modified;
    public String payment_wallet;
    public float wallet_amount;
    public String payerID;
    public String paymentID;
    public String paymentToken;
    public String transaction_id;
    public String driver_invoice;
    public String tip_percentage;
    public float tip_amount;
    public float order_point;
    public String ref_number;
    public String driver_deliver_date;
    public String completed_time;
    public String delivered_time;
    public int driver_id;
    public String payout_type;
    public float payout_amount;
    public String preparation;
    public String driver_invoice_number;
    public String city_name;
    public String state_name;
    public String paid_full;
    public String split_payment;
    public String reward_used;
    public String voucher_code;
    public float voucher_amount;
    public float voucher_percentage;
    public float gratuity;
    public String stripe_customerid;
    public String order_description;
    public String order_proof;
    /**
     * Numeric here, while driver_tip, dont_cutlery and dont_bell are all Strings in PlaceOrder.
     */
    public int driver_tip;
    public String delivery_time;
    public String google_address;
    public String failed_reason;
    public String customer_name;
    public String customer_email;
    public String customer_phone;
    public String landmark;
    public String address;
    public float driver_charge;
    public float cardfee_price;
    public float cardfee_percentage;
    public String flat_no;
    public String delivery_time_slot;
    public String user_type;
    public String distance;
    public String assoonas;
    public String location_name;
    public String delivery_instruction;
    public String delivery_date;
    public SavedCard cardDetails;
    public String type;
    /**
     * Resolves to the nested Restaurant class below, because a member type shadows same-named
     * types of the package inside this class body.
     */
    public Restaurant restaurant;
    /**
     * History cart lines of the order; dine-in orders use dinein_carts as a separate list.
     */
    public ArrayList<HistoryCart> cart_view;
    public ArrayList<HistoryCart> dinein_carts;
    public float service_charge;
    public Review reviews;
    public int is_favourite;
    public int charity_amount;
    public String charity_message;
    public int dont_cutlery;
    public int dont_bell;

    /**
     * Holds only the restaurant fields an order screen reads. Its id is a String, and any other
     * restaurant keys in the JSON are ignored.
     */
    public class Restaurant
    {
        public String id;
        public String restaurant_name;
        public String restaurant_logo;
        public String restaurant_phone;
        public String street_address;
    }
}
