/*
 * A menu item like Menu, except that its allergen and diet flags are @Ignore booleans rather than
 * stored strings. Equality and hashing use only id.
 */
package com.alrovik.models;

import androidx.annotation.Nullable;
import androidx.room.Ignore;

import com.alrovik.common.Validators;

import java.util.ArrayList;
import java.util.Objects;

public class MenuItem {

    public int id;

    public int category_id;

    public int restaurant_id;

    public String menu_type,
    menu_name,
    menu_description,
    menu_addon,
    favourite,
    short_name,
    status,
    delete_status,
    created,
    modified,
    popular_dish,
    featured,
    price_option,
    image_url,
    product_percentage,
    spicy_dish;

    public int is_suggest;

    public Category category;

    public ArrayList<Variant> menu_details;

    public ArrayList<Variant> dinein_menu_details;

    @Ignore
    public int sortOrder;

    public int sortorder;

    @Ignore
    public ArrayList<Variant> variants = new ArrayList<>();

    @Ignore
    public boolean showImage, vegetarian, halal, vegan, gluten_free, koshar, eggs, crustaceans, milk, sulphites, sulphur_dioxide, fish, molluscs, mustard, contains_nuts;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuItem menuItem = (MenuItem) o;
        // Two items with the same id are equal regardless of their other fields.
        return id == menuItem.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * A null or empty percentage gives 0; "7" parses to 7.0f, and text that is not a number throws
     * NumberFormatException.
     */
    public float getProductPercentage() {
        if (Validators.isNullOrEmpty(product_percentage)) return 0;
        else return Float.parseFloat(product_percentage);
    }
}
