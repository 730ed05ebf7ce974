package com.alrovik.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.alrovik.data.local.dao.CartItemDao
import com.alrovik.data.local.dao.DineInCartItemDao
import com.alrovik.data.local.dao.OrderItemDao
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.DineInCartItem
import com.alrovik.data.model.OrderItem

/**
 * Room database over three entity tables at schema version 4. With exportSchema false, Room writes
 * no schema JSON file, so the migrations below are the only record of how each version's tables
 * were built.
 */
@Database(entities = [CartItem::class, DineInCartItem::class, OrderItem::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these abstract DAO accessors at build time; callers
     * get their queries through them rather than through the database object itself.
     */
    abstract fun cartDao(): CartItemDao
    abstract fun dineinCartItemDao(): DineInCartItemDao
    abstract fun orderItemDao(): OrderItemDao

    /**
     * Room applies a Migration only when it is registered on the database builder. A migration's
     * start and end versions must match the stored version and the target version.
     */
    companion object {
        /**
         * Moves a version 1 database to version 2. It adds ten columns to DineinCartItem and
         * creates the OrderItem table, and the column names must stay exactly as the entities
         * declare them.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `updater_id` TEXT",
                )
                // SQLite lets ALTER TABLE add a NOT NULL column only with a non-null DEFAULT.
                // Every existing row therefore receives 0 here, and the two REAL price columns
                // below follow the same rule.
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `sent_to_kitchen` INTEGER " +
                            " NOT NULL DEFAULT 0",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `instruction_price` REAL NOT NULL DEFAULT 0",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `ingredients_price` REAL NOT NULL DEFAULT 0",
                )
                // Nullable TEXT columns need no default, so rows that existed before the migration
                // hold NULL in them.
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `order_id` TEXT",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `order_spilt_id` TEXT",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `preparation_location_id` TEXT",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `created_order_id` TEXT",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `order_item_addons` TEXT",
                )
                database.execSQL(
                    "ALTER TABLE `DineinCartItem` ADD `order_item_ingredients` TEXT",
                )

                // IF NOT EXISTS keeps this statement from failing when the table is already
                // present. After migrating, Room checks every column's type, nullability and
                // primary key against the OrderItem entity and throws on any mismatch.
                database.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (" +
                        "`_id` INTEGER NOT NULL PRIMARY KEY" +
                        " AUTOINCREMENT," +
                        "`_order_id` INTEGER NOT NULL, " +
                        "`_order_split_id` INTEGER NOT NULL," +
                        "`id` TEXT, " +
                        "`product_id` TEXT," +
                        "`product_name` TEXT," +
                        "`product_short_name` TEXT," +
                        "`product_description` TEXT, " +
                        "`special_instruction` TEXT," +
                        "`order_id` TEXT, " +
                        "`preparation_location_id` TEXT," +
                        "`updater_id` TEXT, " +
                        "`category_name` TEXT, " +
                        "`order_split_id` TEXT, " +
                        "`price` REAL NOT NULL," +
                        "`sub_total` REAL NOT NULL, " +
                        "`addons_price` REAL NOT NULL ," +
                        "`ingredients_price` REAL NOT NULL," +
                        "`instruction_price` REAL NOT NULL," +
                        "`total` REAL NOT NULL," +
                        "`web_price` REAL NOT NULL," +
                        "`delivery_price` REAL NOT NULL," +
                        "`takeaway_price` REAL NOT NULL," +
                        "`waiting_price` REAL NOT NULL," +
                        "`quantity` INTEGER NOT NULL," +
                        "`sent_to_kitchen` INTEGER NOT NULL," +
                        "`misc` INTEGER NOT NULL," +
                        "`is_banquet` INTEGER NOT NULL," +
                        "`menu_id` INTEGER NOT NULL, " +
                        "`order_item_addons` TEXT, " +
                        "`order_item_ingredients` TEXT)")
            }
        }

        /**
         * Moves a version 3 database to version 4 by adding two nullable TEXT columns to CartItem;
         * existing cart rows read NULL for both.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE adds one column per statement, so each new column needs its
                // own execSQL call.
                database.execSQL("ALTER TABLE CartItem ADD COLUMN product_order_type TEXT")
                database.execSQL("ALTER TABLE CartItem ADD COLUMN product_day TEXT")
            }
        }
    }
}
