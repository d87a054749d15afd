/*
 * Stores and reads per-website traffic summaries in the trafficOverview table of a Room database.
 * insert writes one row with INSERT OR REPLACE, and clear deletes every row. observe returns an
 * RxJava Flowable that reruns a single-row query for one website whenever Room reports a change to
 * that table. Entity fields map to eight columns in a fixed order: the boolean flag is stored as 1
 * or 0, and the three percentage changes are nullable and become SQL NULL. Each write runs in its
 * own transaction and must not be called from a suspending transaction.
 */
package com.lorroza.android.squarespaceapp.db.trafficoverview;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrafficOverviewDao_Impl implements TrafficOverviewDao {
  // All three operations share this database, which supplies the transactions and the table-change
  // tracking that drives observe.
  private final RoomDatabase __db;

  // Placeholder positions 1 to 8 follow the column list in createQuery, so bind must keep that
  // order.
  private final EntityInsertionAdapter __insertionAdapterOfTrafficOverviewEntity;

  // A pooled DELETE statement that clear acquires before each call and releases after it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TrafficOverviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficOverviewEntity = new EntityInsertionAdapter<TrafficOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite that row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `trafficOverview` (`websiteId`,`visits`,`visitors`,`views`,`hasComparison`,`percentageChangeVisits`,`percentageChangeVisitors`,`percentageChangeViews`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrafficOverviewEntity value) {
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        stmt.bindLong(2, value.getVisits());
        stmt.bindLong(3, value.getVisitors());
        stmt.bindLong(4, value.getViews());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false, and
        // observe reads any nonzero value back as true.
        _tmp = value.getHasComparison() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // A null percentage is kept as SQL NULL so that "no comparison" stays distinct from a
        // change of 0; a value such as 12.5 is widened to a double for binding.
        if (value.getPercentageChangeVisits() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPercentageChangeVisits());
        }
        if (value.getPercentageChangeVisitors() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPercentageChangeVisitors());
        }
        if (value.getPercentageChangeViews() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPercentageChangeViews());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trafficOverview";
        return _query;
      }
    };
  }

  // The insert commits only if the adapter finishes without throwing; otherwise endTransaction
  // rolls the row back.
  @Override
  public void insert(final TrafficOverviewEntity trafficOverview) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficOverviewEntity.insert(trafficOverview);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the pool only after the transaction has ended, even when the
      // delete throws, so the next clear can reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<TrafficOverviewEntity> observe(final String websiteId) {
    final String _sql = "\n"
        + "    SELECT * FROM trafficOverview\n"
        + "    WHERE websiteId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the WHERE test NULL = NULL, which SQL never treats as true, so a null id
    // matches no row.
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // The false flag means a rerun is not wrapped in a transaction, and the table array tells Room
    // which writes trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[]{"trafficOverview"}, new Callable<TrafficOverviewEntity>() {
      @Override
      public TrafficOverviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on every run, and a missing column throws instead of
          // being read at a wrong index.
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
          final int _cursorIndexOfVisitors = CursorUtil.getColumnIndexOrThrow(_cursor, "visitors");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfHasComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "hasComparison");
          final int _cursorIndexOfPercentageChangeVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageChangeVisits");
          final int _cursorIndexOfPercentageChangeVisitors = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageChangeVisitors");
          final int _cursorIndexOfPercentageChangeViews = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageChangeViews");
          final TrafficOverviewEntity _result;
          // Only the first row is read, and a website with no row yields null instead of an
          // entity.
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final int _tmpVisits;
            _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
            final int _tmpVisitors;
            _tmpVisitors = _cursor.getInt(_cursorIndexOfVisitors);
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            final boolean _tmpHasComparison;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasComparison);
            _tmpHasComparison = _tmp != 0;
            final Float _tmpPercentageChangeVisits;
            // isNull is checked first because getFloat returns a primitive and cannot report NULL.
            if (_cursor.isNull(_cursorIndexOfPercentageChangeVisits)) {
              _tmpPercentageChangeVisits = null;
            } else {
              _tmpPercentageChangeVisits = _cursor.getFloat(_cursorIndexOfPercentageChangeVisits);
            }
            final Float _tmpPercentageChangeVisitors;
            if (_cursor.isNull(_cursorIndexOfPercentageChangeVisitors)) {
              _tmpPercentageChangeVisitors = null;
            } else {
              _tmpPercentageChangeVisitors = _cursor.getFloat(_cursorIndexOfPercentageChangeVisitors);
            }
            final Float _tmpPercentageChangeViews;
            if (_cursor.isNull(_cursorIndexOfPercentageChangeViews)) {
              _tmpPercentageChangeViews = null;
            } else {
              _tmpPercentageChangeViews = _cursor.getFloat(_cursorIndexOfPercentageChangeViews);
            }
            _result = new TrafficOverviewEntity(_tmpWebsiteId,_tmpVisits,_tmpVisitors,_tmpViews,_tmpHasComparison,_tmpPercentageChangeVisits,_tmpPercentageChangeVisitors,_tmpPercentageChangeViews);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every rerun and goes back to its pool only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
