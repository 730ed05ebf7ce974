/*
 * Holds the values sent when placing an order: cart, totals, tax, customer and address, payment
 * and wallet, offers, rewards, voucher, charity and timing choices. Every field is a String,
 * amounts and flags included, so numbers must be turned into text before they are set, and an
 * unset field stays null.
 */
package com.alrovik.models;

public class PlaceOrder
{
    /**
     * A single String, not a list, so the cart contents have to be encoded as text before they are
     * stored here.
     */
    public String carts;
    public String split_payment;
    public String paid_full;
    public String transaction_id;
    public String payment_method;
    /**
     * Text amounts, unlike OrderDetail's float totals.
     */
    public String order_sub_total;
    public String order_grand_total;
    public String customer_id;
    public String restaurant_id;
    public String destination_latitude;
    public String destination_longitude;
    public String source_latitude;
    public String source_longitude;
    public String tax_amount;
    public String tax_percentage;
    public String order_description;
    public String order_type;
    public String status;
    public String delivery_instruction;
    public String customer_name;
    public String customer_phone;
    public String customer_email;
    public String type;
    public String address;
    public String flat_no;
    public String service_charge;
    public String wallet_amount;
    public String payment_wallet;
    public String payment_status;
    public String failed_reason;
    public String card_id;
    public String order_point;
    public String paymentID;
    public String paymentToken;
    public String delivery_date;
    public String driver_tip;
    public String delivery_time;
    public String offer_percentage;
    public String dont_cutlery;
    public String is_favourite;
    public String day_offer;
    public String delivery_charge;
    public String offer_amount;
    public String dont_bell;
    public String reward_used;
    public String voucher_code;
    public String voucher_amount;
    public String voucher_percentage;
    public String spent_point;
    public String reward_offer;
    public String reward_offer_percentage;
    public String charity_message;
    public String charity_amount;
    public String assoonas;
    public String preparation;
}
