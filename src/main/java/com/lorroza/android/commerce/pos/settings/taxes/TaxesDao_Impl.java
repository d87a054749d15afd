/*
 * Implements TaxesDao with Room over the pos_taxes table, which holds a websiteId with a latitude
 * and longitude. insert writes synchronously inside its own transaction using INSERT OR REPLACE,
 * so a row that conflicts on a unique key is replaced rather than rejected. getTaxesLatLng returns
 * a one-shot Maybe, and observeTaxesLatLng returns a Flowable that reruns the same query whenever
 * pos_taxes changes. Both read at most one row for a site and map its three columns into a
 * TaxesEntity.
 */
package com.lorroza.android.commerce.pos.settings.taxes;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxesDao_Impl extends TaxesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaxesEntity> __insertionAdapterOfTaxesEntity;

  public TaxesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once for each DAO and reused by every insert; bind fills placeholders 1
    // to 3 in the column order of the INSERT statement.
    this.__insertionAdapterOfTaxesEntity = new EntityInsertionAdapter<TaxesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_taxes` (`websiteId`,`latitude`,`longitude`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxesEntity value) {
        // A null websiteId is written as SQL NULL, because bindString cannot take null.
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
      }
    };
  }

  @Override
  public void insert(final TaxesEntity location) {
    // Rejects calls made inside a suspending transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaxesEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<TaxesEntity> getTaxesLatLng(final String siteId) {
    // The statement is acquired and bound when the method is called, not on subscription, so every
    // subscription to the returned Maybe runs with this siteId.
    final String _sql = "SELECT * FROM pos_taxes WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null siteId binds NULL, and in SQL websiteId = NULL is never true, so the query finds no
    // row and the result is empty.
    if (siteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, siteId);
    }
    // The query runs on the subscribing thread each time the Maybe is subscribed. A null result
    // from call() completes the Maybe empty instead of emitting.
    return Maybe.fromCallable(new Callable<TaxesEntity>() {
      @Override
      public TaxesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name, so a schema without one of these columns throws
          // here instead of reading the wrong data.
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final TaxesEntity _result;
          // With LIMIT 1 there is at most one row; an empty cursor gives a null result, for
          // example when no row exists for the site.
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result = new TaxesEntity(_tmpWebsiteId,_tmpLatitude,_tmpLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because
      // repeat subscriptions still need it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<TaxesEntity> observeTaxesLatLng(final String siteId) {
    // Uses the same SQL and null binding as getTaxesLatLng, so both methods see the same row for
    // the same siteId.
    final String _sql = "SELECT * FROM pos_taxes WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (siteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, siteId);
    }
    // Room reruns this callable whenever its invalidation tracker reports a change to pos_taxes. A
    // null result, when there is no row, is not emitted, so subscribers wait silently until a
    // matching row appears.
    return RxRoom.createFlowable(__db, false, new String[]{"pos_taxes"}, new Callable<TaxesEntity>() {
      @Override
      public TaxesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final TaxesEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result = new TaxesEntity(_tmpWebsiteId,_tmpLatitude,_tmpLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when garbage collected, because the Flowable reuses this bound statement on
      // every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The DAO maps only strings and doubles, so it needs no type converters and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
