/*
 * Plain holder for a restaurant's delivery settings: display strings, timestamps, a per-delivery
 * charge and a mileage value.
 */
package com.alrovik.data.model;

public class DeliverySetting {

    public String radius_color,
            map_type,
            created,
            modified,
            driver_chargehint;

    public int id, restaurant_id;

    public float delivery_charge, delivery_miles;
}
