/*
 * Plain holder for an order shown in chat, with its number, timing and status strings plus a
 * nested summary of the restaurant.
 */
package com.alrovik.data.model;

public class ChatOrder {

    //Parent
    public String id;

    //Order Details
    public String order_number,
            delivery_time,
            delivery_date,
            status,
            payment_status;

    //Restaurant Details
    public ChatRestaurant restaurant;

    //Child
    public class ChatRestaurant {

        public String id;

        public String logo_name,
                street_address,
                restaurant_name;
    }
}
