/*
 * Mutable holder for one order: float totals, status and type held both as text and as ids, and
 * nested items, payments, splits, business, table and customer. The constructor sets the three
 * lists to empty ArrayLists and table_id to an empty string, so callers can append or compare
 * without null checks. Every other field keeps its Java default until it is filled in.
 */
package com.alrovik.models.DineinModels;

import com.alrovik.models.BusinessDetail;

import java.util.ArrayList;

public class CreatedOrder {

    public int id;
    public String customer_id;
    public String customer_name;
    public float total;
    public float sub_total;
    public float discount;
    public float addon_total;
    public float service_charge;
    public float delivery_charge;
    public float gratuity;
    public float tax;
    public float total_paid;
    public String distance;
    public String order_type;
    public int order_type_id;
    public String order_status;
    public int order_status_id;
    public String order_action;
    /**
     * order_action_id is a String, while order_type_id and order_status_id are ints.
     */
    public String order_action_id;
    public String delivery_date;
    public String split_type;
    public String device_id;
    public String comment;
    public String updated_at;
    public String created_at;
    public String status;
    public String subAddonName;
    public String is_archived;

    public String split_count;

    public ArrayList<OrderItem> order_items;
    public ArrayList<OrderPayment> order_payments;
    public ArrayList<OrderSplit> order_splits;

    public String updater_id;

    public String preparation_location_id;
    public String no_guest;
    public String table_id;

    public String preparation_location_name;
    public String table_number;

    public BusinessDetail business;
    public Table table;
    public Customer customer;


    public CreatedOrder(){
        table_id = "";
        order_items = new ArrayList<>();
        order_payments = new ArrayList<>();
        order_splits = new ArrayList<>();
    }

}
