/*
 * Stores and reads shopping-cart rows in the CartItem SQLite table through a Room RoomDatabase.
 * The constructor builds three entity adapters and one shared statement, all tied to the same
 * database. insertAll, delete, update and nukeTable each run one of these inside its own
 * transaction, which is rolled back if the statement throws. The read methods acquire a
 * RoomSQLiteQuery and run it through DBUtil.query. They copy cursor rows field by field into
 * CartItem or CartSummary objects, then close the cursor and release the query in a finally block.
 * Each method first calls assertNotSuspendingTransaction before touching the database.
 */
package com.alrovik.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrovik.data.model.CartItem;
import com.alrovik.data.model.CartSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartItemDao_Impl implements CartItemDao {
  // The database that every adapter, shared statement and query in this class runs against;
  // transactions are begun and ended on it directly.
  private final RoomDatabase __db;

  // Writes whole CartItem rows with INSERT OR ABORT, executing once per element when handed an
  // array.
  private final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

  // Deletes by cartItemId alone; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<CartItem> __deletionAdapterOfCartItem;

  // Rewrites all sixteen columns of the row whose cartItemId matches the passed object.
  private final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

  // Holds the DELETE-all statement so repeated nukeTable calls reuse one compiled statement
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds the adapters and the shared statement without running any SQL; each compiles its
  // statement only when first acquired.
  public CartItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list order, and bind below must fill them in
        // that same order. nullif(?, 0) turns a cartItemId of 0 into NULL, so such an object gets
        // a key chosen by SQLite when that column is the integer primary key, while a nonzero id
        // such as 7 is stored as given. OR ABORT makes a clash with an existing key throw instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `CartItem` (`cartItemId`,`id`,`menu_id`,`res_id`,`menu_name`,`menu_type`,`menu_size`,`Menu_price`,`Addon_name`,`Addon_price`,`quantity`,`Total`,`instruction`,`mainAddons`,`product_order_type`,`product_day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        // Positions are 1-based: 1 is cartItemId, which passes through nullif, followed by id,
        // menu_id and res_id as longs.
        stmt.bindLong(1, value.getCartItemId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenu_id());
        stmt.bindLong(4, value.getRes_id());
        // Each String field is bound as NULL when absent, because bindString on Android's SQLite
        // statements rejects a null value; such a column reads back as null in the query methods.
        if (value.getMenu_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenu_name());
        }
        if (value.getMenu_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenu_type());
        }
        if (value.getMenu_size() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMenu_size());
        }
        // Prices and Total are bound as doubles here but read back with getFloat in the query
        // methods, so the values returned carry only float precision.
        stmt.bindDouble(8, value.getMenu_price());
        if (value.getAddon_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddon_name());
        }
        stmt.bindDouble(10, value.getAddon_price());
        // quantity is the value summed by getCartSummary and getMenuItemCartCounts.
        stmt.bindLong(11, value.getQuantity());
        stmt.bindDouble(12, value.getTotal());
        if (value.getInstruction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstruction());
        }
        if (value.getMainAddons() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMainAddons());
        }
        if (value.getProduct_order_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProduct_order_type());
        }
        if (value.getProduct_day() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProduct_day());
        }
      }
    };
    this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Matches only on cartItemId. A key with no row deletes nothing and raises no error,
        // because delete discards the affected-row count.
        return "DELETE FROM `CartItem` WHERE `cartItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        // The single placeholder is the WHERE key.
        stmt.bindLong(1, value.getCartItemId());
      }
    };
    this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: sixteen for SET in column order and a final one for the WHERE
        // key. cartItemId is set from the same getter that feeds the WHERE clause, so a row keeps
        // its key. OR ABORT throws on a constraint clash rather than skipping the row.
        return "UPDATE OR ABORT `CartItem` SET `cartItemId` = ?,`id` = ?,`menu_id` = ?,`res_id` = ?,`menu_name` = ?,`menu_type` = ?,`menu_size` = ?,`Menu_price` = ?,`Addon_name` = ?,`Addon_price` = ?,`quantity` = ?,`Total` = ?,`instruction` = ?,`mainAddons` = ?,`product_order_type` = ?,`product_day` = ? WHERE `cartItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem value) {
        // Positions 1 to 16 repeat the insert binding exactly; both must be kept in step whenever
        // a column is added or moved.
        stmt.bindLong(1, value.getCartItemId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getMenu_id());
        stmt.bindLong(4, value.getRes_id());
        if (value.getMenu_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenu_name());
        }
        if (value.getMenu_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMenu_type());
        }
        if (value.getMenu_size() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMenu_size());
        }
        stmt.bindDouble(8, value.getMenu_price());
        if (value.getAddon_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddon_name());
        }
        stmt.bindDouble(10, value.getAddon_price());
        stmt.bindLong(11, value.getQuantity());
        stmt.bindDouble(12, value.getTotal());
        if (value.getInstruction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstruction());
        }
        if (value.getMainAddons() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMainAddons());
        }
        if (value.getProduct_order_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProduct_order_type());
        }
        if (value.getProduct_day() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProduct_day());
        }
        // The same id is bound again for the WHERE clause; an object whose id matches no row
        // updates nothing and raises no error.
        stmt.bindLong(17, value.getCartItemId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches CartItem because SQLite table names are
        // case-insensitive. With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM cartitem";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final CartItem... cartItem) {
    // Room rejects this blocking call when it is made from inside a suspending transaction; the
    // check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All array elements are inserted in one transaction. If any insert aborts, endTransaction
    // runs without a success mark and rolls back the rows already written, so the call stores
    // every item or none. An empty array opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItem.insert(cartItem);
      // Reached only after every insert returns; an exception skips this line, so the finally
      // block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when marked successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CartItem cartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and executes the DELETE; the row count it returns is not passed on to
      // the caller.
      __deletionAdapterOfCartItem.handle(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CartItem cartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same transaction pattern as delete; a thrown constraint error leaves the
      // stored row unchanged.
      __updateAdapterOfCartItem.handle(cartItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the shared compiled
    // statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is discarded; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Must come after endTransaction so the statement is not reused by another caller while this
      // transaction is still open.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<CartItem> getAll() {
    // Reads every row with no ORDER BY, so list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM CartItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, so rows are read straight from the database
    // cursor; null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // does not matter. A missing column throws IllegalArgumentException here before any row is
      // read.
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type");
      final int _cursorIndexOfMenuSize = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_size");
      final int _cursorIndexOfMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu_price");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_name");
      final int _cursorIndexOfAddonPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfMainAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAddons");
      final int _cursorIndexOfProductOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_order_type");
      final int _cursorIndexOfProductDay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_day");
      // Presized with the row count. An empty table yields an empty list, never null.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends when rows run out.
      while (_cursor.moveToNext()) {
        final CartItem _item;
        final int _tmpCartItemId;
        // Integer columns are read with getInt and no null check, matching the primitive int
        // parameters of the CartItem constructor.
        _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpRes_id;
        _tmpRes_id = _cursor.getInt(_cursorIndexOfResId);
        final String _tmpMenu_name;
        // Text columns are checked with isNull first, so a stored NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        final String _tmpMenu_type;
        if (_cursor.isNull(_cursorIndexOfMenuType)) {
          _tmpMenu_type = null;
        } else {
          _tmpMenu_type = _cursor.getString(_cursorIndexOfMenuType);
        }
        final String _tmpMenu_size;
        if (_cursor.isNull(_cursorIndexOfMenuSize)) {
          _tmpMenu_size = null;
        } else {
          _tmpMenu_size = _cursor.getString(_cursorIndexOfMenuSize);
        }
        final float _tmpMenu_price;
        // Read as float to match the constructor parameter, narrowing the double that insert and
        // update bound.
        _tmpMenu_price = _cursor.getFloat(_cursorIndexOfMenuPrice);
        final String _tmpAddon_name;
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _tmpAddon_name = null;
        } else {
          _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        final float _tmpAddon_price;
        _tmpAddon_price = _cursor.getFloat(_cursorIndexOfAddonPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpMainAddons;
        if (_cursor.isNull(_cursorIndexOfMainAddons)) {
          _tmpMainAddons = null;
        } else {
          _tmpMainAddons = _cursor.getString(_cursorIndexOfMainAddons);
        }
        final String _tmpProduct_order_type;
        if (_cursor.isNull(_cursorIndexOfProductOrderType)) {
          _tmpProduct_order_type = null;
        } else {
          _tmpProduct_order_type = _cursor.getString(_cursorIndexOfProductOrderType);
        }
        final String _tmpProduct_day;
        if (_cursor.isNull(_cursorIndexOfProductDay)) {
          _tmpProduct_day = null;
        } else {
          _tmpProduct_day = _cursor.getString(_cursorIndexOfProductDay);
        }
        // Arguments must stay in the constructor's parameter order; adding a column means changing
        // this call, the lookups above and both bind methods together.
        _item = new CartItem(_tmpCartItemId,_tmpId,_tmpMenu_id,_tmpRes_id,_tmpMenu_name,_tmpMenu_type,_tmpMenu_size,_tmpMenu_price,_tmpAddon_name,_tmpAddon_price,_tmpQuantity,_tmpTotal,_tmpInstruction,_tmpMainAddons,_tmpProduct_order_type,_tmpProduct_day);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws; the released
      // RoomSQLiteQuery returns to Room's shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartSummary getCartSummary() {
    // With no GROUP BY, the aggregate gives exactly one row even for an empty cart, and SUM over
    // no rows is SQL NULL. Example: rows with quantity 2 and 3 and Total 10.5 and 4.0 give items 5
    // and total 14.5.
    final String _sql = "SELECT SUM(quantity) as items, SUM(Total) as total FROM CartItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CartSummary _result;
      // A CartSummary is built only when the cursor has a row; otherwise null is returned.
      if(_cursor.moveToFirst()) {
        _result = new CartSummary();
        // Columns are read by position, 0 and 1, matching the order of items and total in the
        // SELECT. No isNull check is made before getInt and getFloat.
        _result.items = _cursor.getInt(0);
        _result.total = _cursor.getFloat(1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMenuItemCartCounts(final int menuId) {
    // Sums quantity across all rows of one menu_id, so the same menu item stored in several
    // variant or addon rows is counted together. Example: rows for menu 12 with quantity 1 and 4
    // give 5.
    final String _sql = "SELECT (SUM(quantity)) FROM cartitem WHERE menu_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int menuId is widened to long for binding, which never changes its value.
    _statement.bindLong(_argIndex, menuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The aggregate yields one row even when no row matches; that row's SUM is NULL and is
        // read through getInt without an isNull check.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRestaurantId() {
    // GROUP BY with LIMIT 1 returns one distinct res_id. With no ORDER BY, a cart holding several
    // res_id values gives one of them, with no fixed choice.
    final String _sql = "SELECT res_id FROM cartitem GROUP BY res_id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty cart has no groups and so no row, which produces 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartItem getCartItem(final int id) {
    // Looks up by cartItemId; only the first returned row is converted.
    final String _sql = "SELECT * FROM cartitem WHERE cartItemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups run before moveToFirst, so a missing column throws even when no row matches the
      // id.
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type");
      final int _cursorIndexOfMenuSize = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_size");
      final int _cursorIndexOfMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu_price");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_name");
      final int _cursorIndexOfAddonPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfMainAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAddons");
      final int _cursorIndexOfProductOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_order_type");
      final int _cursorIndexOfProductDay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_day");
      final CartItem _result;
      // No row for the id leaves the result null, which the caller must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpCartItemId;
        _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpRes_id;
        _tmpRes_id = _cursor.getInt(_cursorIndexOfResId);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        final String _tmpMenu_type;
        if (_cursor.isNull(_cursorIndexOfMenuType)) {
          _tmpMenu_type = null;
        } else {
          _tmpMenu_type = _cursor.getString(_cursorIndexOfMenuType);
        }
        final String _tmpMenu_size;
        if (_cursor.isNull(_cursorIndexOfMenuSize)) {
          _tmpMenu_size = null;
        } else {
          _tmpMenu_size = _cursor.getString(_cursorIndexOfMenuSize);
        }
        final float _tmpMenu_price;
        _tmpMenu_price = _cursor.getFloat(_cursorIndexOfMenuPrice);
        final String _tmpAddon_name;
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _tmpAddon_name = null;
        } else {
          _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        final float _tmpAddon_price;
        _tmpAddon_price = _cursor.getFloat(_cursorIndexOfAddonPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpMainAddons;
        if (_cursor.isNull(_cursorIndexOfMainAddons)) {
          _tmpMainAddons = null;
        } else {
          _tmpMainAddons = _cursor.getString(_cursorIndexOfMainAddons);
        }
        final String _tmpProduct_order_type;
        if (_cursor.isNull(_cursorIndexOfProductOrderType)) {
          _tmpProduct_order_type = null;
        } else {
          _tmpProduct_order_type = _cursor.getString(_cursorIndexOfProductOrderType);
        }
        final String _tmpProduct_day;
        if (_cursor.isNull(_cursorIndexOfProductDay)) {
          _tmpProduct_day = null;
        } else {
          _tmpProduct_day = _cursor.getString(_cursorIndexOfProductDay);
        }
        _result = new CartItem(_tmpCartItemId,_tmpId,_tmpMenu_id,_tmpRes_id,_tmpMenu_name,_tmpMenu_type,_tmpMenu_size,_tmpMenu_price,_tmpAddon_name,_tmpAddon_price,_tmpQuantity,_tmpTotal,_tmpInstruction,_tmpMainAddons,_tmpProduct_order_type,_tmpProduct_day);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartItem getCartMenuItem(final int menuId, final String variantName) {
    // Binds menu_id and menu_size and accepts only rows whose Addon_name is NULL or empty, so
    // items that carry addons are skipped. Example: menu 12 with size "Large" and Addon_name ''
    // matches, while the same row with Addon_name set does not.
    final String _sql = "SELECT * FROM cartitem WHERE menu_id=? AND menu_size=? AND (Addon_name is null or Addon_name= '') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    _argIndex = 2;
    // A null variantName binds NULL, and menu_size = NULL is never true in SQL, so the query then
    // finds no row and the method returns null.
    if (variantName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type");
      final int _cursorIndexOfMenuSize = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_size");
      final int _cursorIndexOfMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu_price");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_name");
      final int _cursorIndexOfAddonPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfMainAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAddons");
      final int _cursorIndexOfProductOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_order_type");
      final int _cursorIndexOfProductDay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_day");
      final CartItem _result;
      // Only the first matching row is turned into a CartItem; with no ORDER BY, which row comes
      // first among several matches is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpCartItemId;
        _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpRes_id;
        _tmpRes_id = _cursor.getInt(_cursorIndexOfResId);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        final String _tmpMenu_type;
        if (_cursor.isNull(_cursorIndexOfMenuType)) {
          _tmpMenu_type = null;
        } else {
          _tmpMenu_type = _cursor.getString(_cursorIndexOfMenuType);
        }
        final String _tmpMenu_size;
        if (_cursor.isNull(_cursorIndexOfMenuSize)) {
          _tmpMenu_size = null;
        } else {
          _tmpMenu_size = _cursor.getString(_cursorIndexOfMenuSize);
        }
        final float _tmpMenu_price;
        _tmpMenu_price = _cursor.getFloat(_cursorIndexOfMenuPrice);
        final String _tmpAddon_name;
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _tmpAddon_name = null;
        } else {
          _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        final float _tmpAddon_price;
        _tmpAddon_price = _cursor.getFloat(_cursorIndexOfAddonPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpMainAddons;
        if (_cursor.isNull(_cursorIndexOfMainAddons)) {
          _tmpMainAddons = null;
        } else {
          _tmpMainAddons = _cursor.getString(_cursorIndexOfMainAddons);
        }
        final String _tmpProduct_order_type;
        if (_cursor.isNull(_cursorIndexOfProductOrderType)) {
          _tmpProduct_order_type = null;
        } else {
          _tmpProduct_order_type = _cursor.getString(_cursorIndexOfProductOrderType);
        }
        final String _tmpProduct_day;
        if (_cursor.isNull(_cursorIndexOfProductDay)) {
          _tmpProduct_day = null;
        } else {
          _tmpProduct_day = _cursor.getString(_cursorIndexOfProductDay);
        }
        _result = new CartItem(_tmpCartItemId,_tmpId,_tmpMenu_id,_tmpRes_id,_tmpMenu_name,_tmpMenu_type,_tmpMenu_size,_tmpMenu_price,_tmpAddon_name,_tmpAddon_price,_tmpQuantity,_tmpTotal,_tmpInstruction,_tmpMainAddons,_tmpProduct_order_type,_tmpProduct_day);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartItem getCartAddonMenuItem(final int menuId, final String variantName) {
    // Matches on menu_id and menu_size like getCartMenuItem but has no Addon_name filter, so it
    // can return a row either with or without addons.
    final String _sql = "SELECT * FROM cartitem WHERE menu_id=? AND menu_size=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuId);
    _argIndex = 2;
    // The same NULL rule as getCartMenuItem applies: a null variantName matches no row.
    if (variantName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variantName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type");
      final int _cursorIndexOfMenuSize = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_size");
      final int _cursorIndexOfMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu_price");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_name");
      final int _cursorIndexOfAddonPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfMainAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAddons");
      final int _cursorIndexOfProductOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_order_type");
      final int _cursorIndexOfProductDay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_day");
      final CartItem _result;
      // Returns the first matching row, or null when none matches.
      if(_cursor.moveToFirst()) {
        final int _tmpCartItemId;
        _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpRes_id;
        _tmpRes_id = _cursor.getInt(_cursorIndexOfResId);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        final String _tmpMenu_type;
        if (_cursor.isNull(_cursorIndexOfMenuType)) {
          _tmpMenu_type = null;
        } else {
          _tmpMenu_type = _cursor.getString(_cursorIndexOfMenuType);
        }
        final String _tmpMenu_size;
        if (_cursor.isNull(_cursorIndexOfMenuSize)) {
          _tmpMenu_size = null;
        } else {
          _tmpMenu_size = _cursor.getString(_cursorIndexOfMenuSize);
        }
        final float _tmpMenu_price;
        _tmpMenu_price = _cursor.getFloat(_cursorIndexOfMenuPrice);
        final String _tmpAddon_name;
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _tmpAddon_name = null;
        } else {
          _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        final float _tmpAddon_price;
        _tmpAddon_price = _cursor.getFloat(_cursorIndexOfAddonPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpMainAddons;
        if (_cursor.isNull(_cursorIndexOfMainAddons)) {
          _tmpMainAddons = null;
        } else {
          _tmpMainAddons = _cursor.getString(_cursorIndexOfMainAddons);
        }
        final String _tmpProduct_order_type;
        if (_cursor.isNull(_cursorIndexOfProductOrderType)) {
          _tmpProduct_order_type = null;
        } else {
          _tmpProduct_order_type = _cursor.getString(_cursorIndexOfProductOrderType);
        }
        final String _tmpProduct_day;
        if (_cursor.isNull(_cursorIndexOfProductDay)) {
          _tmpProduct_day = null;
        } else {
          _tmpProduct_day = _cursor.getString(_cursorIndexOfProductDay);
        }
        _result = new CartItem(_tmpCartItemId,_tmpId,_tmpMenu_id,_tmpRes_id,_tmpMenu_name,_tmpMenu_type,_tmpMenu_size,_tmpMenu_price,_tmpAddon_name,_tmpAddon_price,_tmpQuantity,_tmpTotal,_tmpInstruction,_tmpMainAddons,_tmpProduct_order_type,_tmpProduct_day);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CartItem> getAllCartItems() {
    // Runs the same query and mapping as getAll, so it returns an equal list for the same table
    // contents.
    final String _sql = "SELECT * FROM CartItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "res_id");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type");
      final int _cursorIndexOfMenuSize = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_size");
      final int _cursorIndexOfMenuPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Menu_price");
      final int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_name");
      final int _cursorIndexOfAddonPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Addon_price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "Total");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfMainAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "mainAddons");
      final int _cursorIndexOfProductOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_order_type");
      final int _cursorIndexOfProductDay = CursorUtil.getColumnIndexOrThrow(_cursor, "product_day");
      // Presized with the row count; an empty table gives an empty list.
      final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CartItem _item;
        final int _tmpCartItemId;
        _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMenu_id;
        _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        final int _tmpRes_id;
        _tmpRes_id = _cursor.getInt(_cursorIndexOfResId);
        final String _tmpMenu_name;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenu_name = null;
        } else {
          _tmpMenu_name = _cursor.getString(_cursorIndexOfMenuName);
        }
        final String _tmpMenu_type;
        if (_cursor.isNull(_cursorIndexOfMenuType)) {
          _tmpMenu_type = null;
        } else {
          _tmpMenu_type = _cursor.getString(_cursorIndexOfMenuType);
        }
        final String _tmpMenu_size;
        if (_cursor.isNull(_cursorIndexOfMenuSize)) {
          _tmpMenu_size = null;
        } else {
          _tmpMenu_size = _cursor.getString(_cursorIndexOfMenuSize);
        }
        final float _tmpMenu_price;
        _tmpMenu_price = _cursor.getFloat(_cursorIndexOfMenuPrice);
        final String _tmpAddon_name;
        if (_cursor.isNull(_cursorIndexOfAddonName)) {
          _tmpAddon_name = null;
        } else {
          _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
        }
        final float _tmpAddon_price;
        _tmpAddon_price = _cursor.getFloat(_cursorIndexOfAddonPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        final String _tmpMainAddons;
        if (_cursor.isNull(_cursorIndexOfMainAddons)) {
          _tmpMainAddons = null;
        } else {
          _tmpMainAddons = _cursor.getString(_cursorIndexOfMainAddons);
        }
        final String _tmpProduct_order_type;
        if (_cursor.isNull(_cursorIndexOfProductOrderType)) {
          _tmpProduct_order_type = null;
        } else {
          _tmpProduct_order_type = _cursor.getString(_cursorIndexOfProductOrderType);
        }
        final String _tmpProduct_day;
        if (_cursor.isNull(_cursorIndexOfProductDay)) {
          _tmpProduct_day = null;
        } else {
          _tmpProduct_day = _cursor.getString(_cursorIndexOfProductDay);
        }
        _item = new CartItem(_tmpCartItemId,_tmpId,_tmpMenu_id,_tmpRes_id,_tmpMenu_name,_tmpMenu_type,_tmpMenu_size,_tmpMenu_price,_tmpAddon_name,_tmpAddon_price,_tmpQuantity,_tmpTotal,_tmpInstruction,_tmpMainAddons,_tmpProduct_order_type,_tmpProduct_day);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is read as an int, float or String and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
