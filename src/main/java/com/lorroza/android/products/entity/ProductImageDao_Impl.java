/*
 * Room data-access code for the product_images table, reading one image by id or all images of a
 * product and turning each cursor row into a ProductImageEntity. Both queries follow the same
 * order: acquire a pooled statement, bind the argument, run it on the held RoomDatabase, map the
 * id, productId and url columns, then close the cursor and release the statement.
 */
package com.lorroza.android.products.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProductImageDao_Impl implements ProductImageDao {
  private final RoomDatabase __db;

  public ProductImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public ProductImageEntity getImageById(final String id) {
    final String _sql = "SELECT * FROM product_images WHERE id = ? LIMIT 1";
    // Pooled statement with one bind slot; the release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so no row matches and the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Throws if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name before any row is read; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ProductImageEntity _result;
      // Only the first row is read; with no match the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result = new ProductImageEntity(_tmpId,_tmpProductId,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and failure alike; the cursor is closed before the statement goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductImageEntity> getImagesByProductId(final String productId) {
    final String _sql = "SELECT * FROM product_images WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized to the row count; a product with no images gives an empty list, never null.
      final List<ProductImageEntity> _result = new ArrayList<ProductImageEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once: three matching rows
      // give three entities in cursor order.
      while (_cursor.moveToNext()) {
        final ProductImageEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new ProductImageEntity(_tmpId,_tmpProductId,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No Room type converters are needed, so this is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
