/*
 * Room data-access interface for Addon rows. The three reads return either at most thirty rows,
 * newest first by updated_at, or one row by id. The writes insert-or-replace or delete by primary
 * key.
 */
package com.alrovik.models.DineinModels;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AddonDao {

    /**
     * Matches the product_id argument against the preparation_location_id column.
     */
    @Query("Select * from Addon where preparation_location_id=:product_id order by updated_at desc limit 30")
    List<Addon> list(String product_id);

    @Query("Select * from Addon order by updated_at desc limit 30")
    List<Addon> listAll();

    /**
     * Room returns null when no row has this id.
     */
    @Query("Select * from Addon where id=:id")
    Addon view(String id);

    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insert(Addon addon);


    @Insert(onConflict=OnConflictStrategy.REPLACE)
    void insertMultiple(List<Addon> addonList);

    @Delete
    void deleteMultiple(List<Addon> addonList);
}
