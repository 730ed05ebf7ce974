/*
 * A menu grouping that holds nested Menu lists for regular and dine-in use, plus variant lists. It
 * has a parent_id and category fields, and sortorder is stored here as a string. Equality and
 * hashing use only id.
 */
package com.alrovik.models;

import androidx.annotation.Nullable;
import androidx.room.Ignore;

import com.alrovik.common.Validators;

import java.util.ArrayList;
import java.util.Objects;

public class MenuItemNew {

    public int id;

    public int parent_id, restaurant_id;

    public String menu_type,
            menu_name,
            menu_description,
            menu_image,
            delete_status,
            created,
            modified,
            product_percentage,
            sortorder,
            image_url,
            category_name,
            category_seo,
            description,
            thumb_url;

    public ArrayList<Menu> menu;

    public ArrayList<Menu> dine_menu;
    public ArrayList<Variant> menu_details;

    public ArrayList<Variant> dinein_menu_details;

    /**
     * status is a boolean here, unlike the string status in Menu and MenuItem.
     */
    public boolean status;

    @Ignore
    public boolean showImage;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuItemNew menuItem = (MenuItemNew) o;
        // Only id is compared, so the nested menu lists play no part in equality.
        return id == menuItem.id;
    }

    /**
     * Returns 0 for a null or empty value; otherwise Float.parseFloat, which throws on non-numeric
     * text.
     */
    public float getProductPercentage() {
        if (Validators.isNullOrEmpty(product_percentage)) return 0;
        else return Float.parseFloat(product_percentage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
