/*
 * A menu entry with category, restaurant ids, display and allergen fields (all as strings here)
 * and its variants for delivery and dine-in. Equality and hashing use only id. Fields marked
 * @Ignore are not stored by Room.
 */
package com.alrovik.models;

import androidx.annotation.Nullable;
import androidx.room.Ignore;

import com.alrovik.common.Validators;

import java.util.ArrayList;
import java.util.Objects;

public class Menu {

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
            vegetarian,
            halal,
            vegan,
            gluten_free,
            koshar,
            eggs,
            crustaceans,
            milk,
            sulphites,
            sulphur_dioxide,
            fish,
            molluscs,
            mustard,
            spicy_dish,
            contains_nuts,
            price_option,
            image_url,
            product_percentage;

    public int sortorder;
    public int is_suggest;

    public Category category;

    public ArrayList<Variant> menu_details;

    public ArrayList<Variant> dinein_menu_details;

    @Ignore
    public int sortOrder;

    /**
     * Starts as an empty list so that callers can add variants without a null check.
     */
    @Ignore
    public ArrayList<Variant> variants = new ArrayList<>();

    @Ignore
    public boolean showImage;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Menu menuItem = (Menu) o;
        // Two menus with the same id are equal even when their other fields differ.
        return id == menuItem.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Returns 0 for a null or empty string; otherwise it parses the text, so "12.5" gives 12.5f,
     * and non-numeric text throws NumberFormatException.
     */
    public float getProductPercentage() {
        if (Validators.isNullOrEmpty(product_percentage)) return 0;
        else return Float.parseFloat(product_percentage);
    }
}
