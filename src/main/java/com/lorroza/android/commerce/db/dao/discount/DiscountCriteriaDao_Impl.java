/*
 * Implements DiscountCriteriaDao over a Room database backed by the discount_criteria table. The
 * constructor prepares one insertion adapter and one shared delete statement, both bound to the
 * same RoomDatabase. Each write method wraps its statement in a transaction, and the single read
 * turns cursor rows into DiscountCriteriaEntity objects. Nullable fields map to SQL NULL in both
 * directions, and the Boolean isMissingProduct is stored as an integer.
 */
package com.lorroza.android.commerce.db.dao.discount;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountCriteriaDao_Impl implements DiscountCriteriaDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and the mapping from entity fields to its eleven parameters; both add
  // methods reuse it.
  private final EntityInsertionAdapter<DiscountCriteriaEntity> __insertionAdapterOfDiscountCriteriaEntity;

  // Shared delete statement: acquire hands out a compiled statement, and release must follow so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDiscountId;

  public DiscountCriteriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscountCriteriaEntity = new EntityInsertionAdapter<DiscountCriteriaEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key replace the old row instead
        // of raising a conflict. nullif(?, 0) sends an id of 0 as NULL, so an entity built with id
        // 0 is written with a NULL id, while id 7 is written as 7.
        return "INSERT OR REPLACE INTO `discount_criteria` (`id`,`discountId`,`type`,`quantity`,`productId`,`productName`,`isMissingProduct`,`minimumCartTotalAmount`,`minimumCartTotalCurrencyCode`,`categories`,`missingCategories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscountCriteriaEntity value) {
        // id is a primitive long, so it is bound without a null check; the SQL turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDiscountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscountId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getQuantity());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductName());
        }
        // The nullable Boolean is converted to an Integer first: null stays NULL, true binds 1 and
        // false binds 0.
        final Integer _tmp;
        if (value.isMissingProduct() == null) {
          _tmp = null;
        } else {
          _tmp = value.isMissingProduct() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // minimumCartTotalAmount is a primitive long, so it is bound as a number on every insert
        // and never as NULL.
        stmt.bindLong(8, value.getMinimumCartTotalAmount());
        if (value.getMinimumCartTotalCurrencyCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMinimumCartTotalCurrencyCode());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategories());
        }
        if (value.getMissingCategories() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMissingCategories());
        }
      }
    };
    this.__preparedStmtOfDeleteByDiscountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM discount_criteria WHERE discountId = ?";
        return _query;
      }
    };
  }

  @Override
  public void addDiscountCriteria(final DiscountCriteriaEntity discountCriteria) {
    // Checks that the call is not running inside a suspending transaction before opening a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountCriteriaEntity.insert(discountCriteria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addDiscountCriterias(final List<DiscountCriteriaEntity> discountCriterias) {
    __db.assertNotSuspendingTransaction();
    // A single transaction covers the whole list, so a failure on any element also discards the
    // rows inserted before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscountCriteriaEntity.insert(discountCriterias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDiscountId(final String discountId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins; the finally block releases it after endTransaction,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDiscountId.acquire();
    // A null discountId binds NULL, and since discountId = NULL is never true in SQL, the delete
    // then removes no rows.
    if (discountId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, discountId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDiscountId.release(_stmt);
    }
  }

  @Override
  public List<DiscountCriteriaEntity> fetchByDiscountId(final String discountId) {
    final String _sql = "SELECT * FROM discount_criteria WHERE discountId = ?";
    // The second argument is the parameter count, here one for discountId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // As with the delete, a null discountId matches no rows and yields an empty list.
    if (discountId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, discountId);
    }
    __db.assertNotSuspendingTransaction();
    // false requests no cursor copy and null passes no cancellation signal; the finally block
    // closes the cursor and releases the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of letting a row be read from the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "discountId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfIsMissingProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isMissingProduct");
      final int _cursorIndexOfMinimumCartTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumCartTotalAmount");
      final int _cursorIndexOfMinimumCartTotalCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumCartTotalCurrencyCode");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfMissingCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "missingCategories");
      // Presized to the cursor's row count so the list does not have to grow as rows are added.
      final List<DiscountCriteriaEntity> _result = new ArrayList<DiscountCriteriaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiscountCriteriaEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDiscountId;
        if (_cursor.isNull(_cursorIndexOfDiscountId)) {
          _tmpDiscountId = null;
        } else {
          _tmpDiscountId = _cursor.getString(_cursorIndexOfDiscountId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final Boolean _tmpIsMissingProduct;
        final Integer _tmp;
        // Reverses the insert mapping: NULL gives null, 0 gives false, and any nonzero value gives
        // true, so both 1 and 2 read back as true.
        if (_cursor.isNull(_cursorIndexOfIsMissingProduct)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMissingProduct);
        }
        if (_tmp == null) {
          _tmpIsMissingProduct = null;
        } else {
          _tmpIsMissingProduct = _tmp != 0;
        }
        final long _tmpMinimumCartTotalAmount;
        _tmpMinimumCartTotalAmount = _cursor.getLong(_cursorIndexOfMinimumCartTotalAmount);
        final String _tmpMinimumCartTotalCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfMinimumCartTotalCurrencyCode)) {
          _tmpMinimumCartTotalCurrencyCode = null;
        } else {
          _tmpMinimumCartTotalCurrencyCode = _cursor.getString(_cursorIndexOfMinimumCartTotalCurrencyCode);
        }
        final String _tmpCategories;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmpCategories = null;
        } else {
          _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        }
        final String _tmpMissingCategories;
        if (_cursor.isNull(_cursorIndexOfMissingCategories)) {
          _tmpMissingCategories = null;
        } else {
          _tmpMissingCategories = _cursor.getString(_cursorIndexOfMissingCategories);
        }
        // Constructor arguments follow the same column order as the INSERT, from id through
        // missingCategories.
        _item = new DiscountCriteriaEntity(_tmpId,_tmpDiscountId,_tmpType,_tmpQuantity,_tmpProductId,_tmpProductName,_tmpIsMissingProduct,_tmpMinimumCartTotalAmount,_tmpMinimumCartTotalCurrencyCode,_tmpCategories,_tmpMissingCategories);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here maps directly to a string, integer or boolean without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
