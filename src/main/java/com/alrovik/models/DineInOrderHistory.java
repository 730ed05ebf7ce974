/*
 * Holds one dine-in order from order history: payment, customer and status text, the guest count
 * and table, cart lines as HistoryCart entries, promotions, reviews, the restaurant and the float
 * amounts that make up the bill.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class DineInOrderHistory {

    /**
     * Flags such as paid_full and split_payment are kept as strings, so callers have to interpret
     * their text.
     */
    public String created,
            modified,
            transaction_id,
            paymentID,
            payerID,

    paid_full,
    payment_status,
    status,
    order_number,
    payment_method,
    payment_wallet,
    order_proof,
    reward_used,
    charity_message,
    customer_name,
    customer_email,
    customer_phone,
    type, failed_reason, complaint, split_payment, table_no, preparation, stripe_customerid;

    /**
     * Each HistoryCart is one ordered line, with its own menu, quantity and prices.
     */
    public ArrayList<HistoryCart> dinein_carts;

    public ArrayList<Promotion> promotionList;
    public ArrayList<Review> reviews;

    public float reward_offer_percentage, charity_amount;

    public int no_of_guest;

    public Restaurant restaurant;


    public int spent_point, restaurant_id, customer_id, order_point, id;

    /**
     * All money and percentage values are floats, so sums over them carry floating-point rounding.
     */
    public float gratuity, order_grand_total, order_sub_total, service_charge, cardfee_price, cardfee_percentage,
            offer_amount, offer_percentage, day_offer,reward_offer, wallet_amount, tax_percentage, rating, tax_amount,voucher_amount;

    public String order_description, paymentToken;

    public int card_id;
    public String voucher_code;

    public float voucher_percentage;

    public String completed_time;
}
