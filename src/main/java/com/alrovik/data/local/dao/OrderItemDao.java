/*
 * A Room DAO interface that declares no queries or other methods.
 */
package com.alrovik.data.local.dao;

import androidx.room.Dao;

@Dao
public interface OrderItemDao {
}
