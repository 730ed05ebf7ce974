/*
 * One line of an order with its own addons and ingredients. Many references appear twice, once as
 * an int field with a leading underscore and once as a String. The constructor starts both child
 * lists empty, quantity defaults to 1, and toString renders the whole object as JSON through Gson.
 */
package com.alrovik.models.DineinModels;

import com.google.gson.Gson;

import java.util.ArrayList;

public class OrderItem {

    public int _id;
    public String id;
    public int _order_id;
    public String order_id;
    public int _order_split_id;
    public String order_split_id;
    public String product_id;
    public int menu_id;
    public String res_id;
    public String preparation_location_id;

    public String product_name;
    public String product_short_name;
    public String product_description;
    public String category_name;
    public String addon_name;
    public String group_name;
    public float price;
    public float web_price;
    public float takeaway_price;
    public float delivery_price;
    public float waiting_price;
    public float addons_price;
    public float ingredients_price;
    public float instruction_price;
    /**
     * Defaults to 1, so a newly created item counts as one unit before any quantity is set.
     */
    public int quantity = 1;
    public float sub_total;
    public float total;
    public String special_instruction;
    public Product product;

    public boolean sent_to_kitchen;
    public boolean misc;
    public boolean is_banquet;
    public String updater_id;
    public String created_at;

    public ArrayList<OrderItemAddon> order_item_addons;
    public ArrayList<OrderItemIngredient> order_item_ingredients;

    public OrderItem(){
        order_item_addons = new ArrayList<>();
        order_item_ingredients = new ArrayList<>();
    }

    /**
     * Gson writes every non-transient field, including the nested product and both child lists, so
     * the output grows with them.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
