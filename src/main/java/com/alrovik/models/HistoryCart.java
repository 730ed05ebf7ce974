/*
 * One ordered line inside a past order, with ids, quantity, unit, total and offer prices,
 * descriptive text and the linked restaurant and menu item.
 */
package com.alrovik.models;

public class HistoryCart {

    public int id,
            temp_orderid,
            order_id,
            restaurant_id,
            quantity,
            menu_id;

    public float menu_price,
            total_price,
            offer_price;

    public String customer_id,
            session_id,
            menu_name,
            menu_image,
            menu_description,
            category_name,
            created,
            subaddons_name,
            updated;

    public Restaurant restaurant;

    public MenuItem restaurant_menu;
}
