/*
 * Data holder for one ingredient choice on an order item, linked through _order_item_id and
 * order_item_id, with with and without flags plus quantity, price and total.
 */
package com.alrovik.models.DineinModels;

public class OrderItemIngredient {

    public int _id;
    public String id;
    public String order_id;
    public int    _order_item_id;
    public String order_item_id;
    public String product_ingredient_id;
    public String ingredient_id;
    public String ingredient_name;
    public int quantity;
    public float price;
    public float total;
    public boolean without;
    public boolean with;
    public int updater_id;


    public ProductIngredients product_ingredient;

}
