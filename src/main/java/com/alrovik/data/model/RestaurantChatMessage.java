/*
 * A chat message tied to an order, holding customer and restaurant ids, with an unread count kept
 * for each side. restaurant embeds this package's full Restaurant model.
 */
package com.alrovik.data.model;

public class RestaurantChatMessage
{
    public int id;
    public int status;
    public int customer_id;
    public int restaurant_id;
    public int order_id;
    public String message;
    public String is_attach;
    public String admin;
    public int unread_count_user;
    public int unread_count_restaurant;
    public Restaurant restaurant;
    public String created;
    public String modified;
}
