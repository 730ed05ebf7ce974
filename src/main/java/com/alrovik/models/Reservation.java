/*
 * A table booking: guest count, date and time, contact details, instructions, status and cancel
 * reason, with the restaurant and the promotions to show with it. guest_count and id are strings,
 * while store_id and restaurant_id are ints that read as 0 when absent.
 */
package com.alrovik.models;

import java.util.ArrayList;

public class Reservation
{
    public String id;
    public String booking_id;
    public String guest_count;
    public String booking_time;
    public String booking_date;
    public int store_id;
    public String store_name;
    public String booking_email;
    public String booking_phone;
    public String booking_instruction;
    public String status;
    public String type;
    public String cancel_reason;
    public String customer_id;
    public String customer_name;
    public String device_type;
    public String created;
    public String updated;
    public int restaurant_id;
    public Restaurant restaurant;
    public ArrayList<Promotion> promotionList;
}
