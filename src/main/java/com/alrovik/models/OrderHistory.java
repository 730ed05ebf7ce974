/*
 * A lighter summary of one past order for history lists: number, type, status, payment, grand
 * total, locations, driver, cart lines, rating, complaint and review, plus promotions to show
 * alongside it.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class OrderHistory
{
    public int id;
    public String order_number;
    /**
     * Resolves to the Restaurant type of this package, not the nested class inside OrderDetail.
     */
    public Restaurant restaurant;
    public String order_type;
    public String status;
    public String created;
    public String modified;
    public String payment_method;
    public String payment_status;
    public String restaurant_id;
    public String preparation;
    public String logoUrl;
    /**
     * Read as a float, while restaurant_id above is a String.
     */
    public float order_grand_total;
    public String source_latitude;
    public String source_longitude;
    public String destination_latitude;
    public String destination_longitude;
    public int driver_id;
    public ArrayList<HistoryCart> cart_view;
    public float rating;
    public String complaint;
    public float finalReview;
    public float charity_amount;
    public String charity_message;
    public Review reviews;
    public ArrayList<Promotion> promotionList;
}
