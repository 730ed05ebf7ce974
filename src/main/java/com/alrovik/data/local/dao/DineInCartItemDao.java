/*
 * Room access to the DineinCartItem table. Rows with is_addons = 0 are main cart lines and rows
 * with is_addons = 1 are add-ons attached to a menu_id. Reads look rows up by menu, size, row id
 * or order item id, or sum the main lines into a CartSummary. Writes insert, update, replace or
 * delete single rows, or empty the whole table.
 */
package com.alrovik.data.local.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alrovik.data.model.CartSummary;
import com.alrovik.data.model.DineInCartItem;

import java.util.List;

@Dao
public interface DineInCartItemDao {

    /**
     * Newest rows come first because of the descending dinein_cartItemId order, and add-on rows
     * are left out.
     */
    @Query("SELECT * FROM DineinCartItem where is_addons = 0 ORDER BY dinein_cartItemId DESC")
    List<DineInCartItem> getAll();

    @Query("SELECT COUNT(*) FROM DineinCartItem where is_addons = 0 and menu_id=:menu_id")
    int getMenuItemCartCounts(int menu_id);

    /**
     * With a single-object return, Room gives the first matching row, or null when no row matches.
     */
    @Query("SELECT * FROM DineinCartItem where is_addons = 0 and menu_id=:menu_id and menu_size=:size")
    DineInCartItem getCartMenuItem(int menu_id,String size);

    @Query("SELECT * FROM DineinCartItem where is_addons = 0 and dinein_cartItemId=:itemId")
    DineInCartItem getDineinCartItem(int itemId);

    /**
     * There is no is_addons filter here, so this can return an add-on row as well as a main line.
     */
    @Query("SELECT * FROM DineinCartItem where order_item_id =:order_item_id")
    DineInCartItem getDineinCartItemFromOrderItemId(int order_item_id);

    /**
     * LIMIT 1 means the list holds at most one row, and it is empty when nothing matches.
     */
    @Query("SELECT * FROM DineinCartItem where order_item_id =:order_item_id LIMIT 1")
    List<DineInCartItem> getDineinCartItemFromOrderItem(int order_item_id);

    @Query("SELECT * FROM DineinCartItem where is_addons = 1 and menu_id=:menu_id and addons_name=:add_on_name limit 1")
    DineInCartItem getCartAddonMenuItemWithName(int menu_id,String add_on_name);

    @Query("SELECT * FROM DineinCartItem where is_addons = 1 and menu_id=:menu_id and addons_name=:add_on_name")
    DineInCartItem getCartAddonMenuItem(int menu_id,String add_on_name);

    /**
     * Only main lines are summed; on an empty table SQL SUM yields NULL for both columns.
     */
    @Query("select sum(quantity) as items, sum(total) as total from DineinCartItem where is_addons = 0")
    CartSummary getCartSummary();

    /**
     * With no ORDER BY, the value comes from whichever row SQLite reads first, so the rows are
     * assumed to share one restaurant.
     */
    @Query("select res_id from DineinCartItem limit 1")
    int getRestaurantId();

    @Delete
    void delete(DineInCartItem item);

    @Query("DELETE FROM DineinCartItem")
    void nukeTable();

    @Update
    void update(DineInCartItem item);

    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new row is inserted
     * in its place.
     */
    @Insert(onConflict = REPLACE)
    void updateAndReplace(DineInCartItem item);

    /**
     * Without a conflict strategy Room uses ABORT, so a duplicate key throws instead of
     * overwriting.
     */
    @Insert
    void insertAll(DineInCartItem... items);

}
