/*
 * Room implementation of OrderTaxDao that stores, reads and deletes rows of the order_tax table.
 * Two statements are built once in the constructor and reused on every call: the insertion adapter
 * and the delete-all statement. The per-order query and the IN-list delete are instead built on
 * each call. Each write runs in its own transaction, and each method that touches the database
 * first asserts it is not inside a suspending transaction. Rows map to OrderTaxEntity in a fixed
 * column order: id, orderId, description, taxAmount, taxCurrencyCode, taxRate.
 */
package com.lorroza.android.commerce.db.dao.order;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroza.android.commerce.db.entities.OrderTaxEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderTaxDao_Impl implements OrderTaxDao {
  // Database that every statement and transaction here runs against; it is shared by both reusable
  // statements below.
  private final RoomDatabase __db;

  // Binds one OrderTaxEntity into the upsert statement and is reused for each element when a list
  // is inserted.
  private final EntityInsertionAdapter<OrderTaxEntity> __insertionAdapterOfOrderTaxEntity;

  // Reusable DELETE statement. It must be acquired before use and released afterwards so Room can
  // hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderTaxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderTaxEntity = new EntityInsertionAdapter<OrderTaxEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row whose key conflicts, so adding an entity with id 7
        // replaces the existing row 7. nullif binds an id of 0 as NULL, so 0 is never written as a
        // literal key.
        return "INSERT OR REPLACE INTO `order_tax` (`id`,`orderId`,`description`,`taxAmount`,`taxCurrencyCode`,`taxRate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTaxEntity value) {
        // Parameter indices 1 to 6 follow the column list in createQuery. Nullable strings take
        // the bindNull branch, so bindString is never handed null.
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The amount is bound as a whole number and the rate as a floating-point value, matching
        // how fetchByOrderId reads them back.
        stmt.bindLong(4, value.getTaxAmount());
        if (value.getTaxCurrencyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaxCurrencyCode());
        }
        stmt.bindDouble(6, value.getTaxRate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_tax";
        return _query;
      }
    };
  }

  // Inserts or replaces every entity in the list inside one transaction, so if any insert throws,
  // none of the rows are kept.
  @Override
  public void addTaxes(final List<OrderTaxEntity> orderTaxes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderTaxEntity.insert(orderTaxes);
      // Without this mark, endTransaction rolls all the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of order_tax inside one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, even on failure, so the shared statement is always
      // returned for the next caller.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every tax row for the given order in the order the database yields them, or an empty
  // list when none match.
  @Override
  public List<OrderTaxEntity> fetchByOrderId(final String orderId) {
    final String _sql = "SELECT * FROM order_tax WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId is bound as NULL, and because orderId = NULL is never true in SQL, that call
    // returns an empty list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount");
      final int _cursorIndexOfTaxCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCurrencyCode");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      // Pre-sized to the cursor's row count, so the list does not grow while it is filled.
      final List<OrderTaxEntity> _result = new ArrayList<OrderTaxEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpTaxAmount;
        _tmpTaxAmount = _cursor.getLong(_cursorIndexOfTaxAmount);
        final String _tmpTaxCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfTaxCurrencyCode)) {
          _tmpTaxCurrencyCode = null;
        } else {
          _tmpTaxCurrencyCode = _cursor.getString(_cursorIndexOfTaxCurrencyCode);
        }
        final double _tmpTaxRate;
        _tmpTaxRate = _cursor.getDouble(_cursorIndexOfTaxRate);
        _result.add(new OrderTaxEntity(_tmpId,_tmpOrderId,_tmpDescription,_tmpTaxAmount,_tmpTaxCurrencyCode,_tmpTaxRate));
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes all tax rows whose orderId is in the set, in one transaction. The SQL gets one
  // placeholder per element, so a set of three ids yields IN (?,?,?).
  @Override
  public void deleteByOrderIds(final Set<String> orderIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM order_tax WHERE orderId IN (");
    final int _inputSize = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indices start at 1 and advance in the set's iteration order, matching the placeholders
    // appended above. A null element binds NULL, which matches no row.
    int _argIndex = 1;
    for (String _item : orderIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that these queries need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
