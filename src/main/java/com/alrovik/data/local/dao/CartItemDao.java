/*
 * Room access to the cart table: reads return all rows, quantity and Total sums as a summary,
 * per-menu quantity sums, one restaurant id, and rows matched by menu, size and addon, while
 * insert, update, delete and a full clear change it.
 */
package com.alrovik.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alrovik.data.model.CartItem;
import com.alrovik.data.model.CartSummary;

import java.util.List;

@Dao
public interface CartItemDao {

    @Query("SELECT * FROM CartItem")
    List<CartItem> getAll();

    @Query("SELECT SUM(quantity) as items, SUM(Total) as total FROM CartItem")
    CartSummary getCartSummary();

    @Query("SELECT (SUM(quantity)) FROM cartitem WHERE menu_id=:menuId")
    int getMenuItemCartCounts(int menuId);

    /**
     * Grouping with LIMIT 1 yields a single res_id even when rows hold several restaurants.
     */
    @Query("SELECT res_id FROM cartitem GROUP BY res_id LIMIT 1")
    int getRestaurantId();

    @Query("SELECT * FROM cartitem WHERE cartItemId=:id")
    CartItem getCartItem(int id);

    /**
     * Matches only the plain row, whose addon is null or empty, unlike the two-argument overload
     * below, which ignores addon.
     */
    @Query("SELECT * FROM cartitem WHERE menu_id=:menuId AND menu_size=:variantName AND (Addon_name is null or Addon_name= '') ")
    CartItem getCartMenuItem(int menuId, String variantName);

    @Query("SELECT * FROM cartitem WHERE menu_id=:menuId AND menu_size=:variantName")
    CartItem getCartAddonMenuItem(int menuId, String variantName);

    @Query("SELECT * FROM cartitem WHERE menu_id=:menuId AND menu_size=:variantName AND Addon_name=:addonName")
    CartItem getCartAddonMenuItem(int menuId, String variantName, String addonName);

    @Query("SELECT * FROM CartItem")
    List<CartItem> getAllCartItems();

    @Insert
    void insertAll(CartItem... cartItem);

    @Delete
    void delete(CartItem cartItem);

    @Update
    void update(CartItem cartItem);

    @Query("DELETE FROM cartitem")
    void nukeTable();
}
