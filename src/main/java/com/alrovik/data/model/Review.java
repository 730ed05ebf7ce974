/*
 * A customer's review of an order at a restaurant: a float rating, a message and a reply held in
 * responce. Restaurant.reviews lists these.
 */
package com.alrovik.data.model;

public class Review
{
    public String id;
    public String first_name;
    public String last_name;
    public String message;
    public float rating;
    public int restaurant_id;
    public int customer_id;
    public String status;
    public int order_id;
    public String responce;
    public String created;
    public String modified;
    public String delete_status;
    public UserMini user;

    /**
     * Carries only the reviewer's first and last name.
     */
    public class UserMini
    {
        public String first_name;
        public String last_name;
    }

}
