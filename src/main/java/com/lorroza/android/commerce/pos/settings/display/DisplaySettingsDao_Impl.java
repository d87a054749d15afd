/*
 * Stores and reads display settings rows, keyed by websiteId, in the pos_display_settings table
 * through Room. insert writes a row inside its own transaction, replacing any row that conflicts
 * on a unique key. getDisplaySettings reads the row once as a Maybe, and observeDisplaySettings
 * re-runs the same query whenever the table changes. Both reads map the columns back to
 * DisplaySettingsEntity, using the shared DisplayTypeConverter for displayType and 0/1 integers
 * for the two flags, and produce null when no row matches.
 */
package com.lorroza.android.commerce.pos.settings.display;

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
public final class DisplaySettingsDao_Impl extends DisplaySettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DisplaySettingsEntity> __insertionAdapterOfDisplaySettingsEntity;

  // One converter is shared by the insert binder and both readers, so displayType is written and
  // read through the same mapping.
  private final DisplayTypeConverter __displayTypeConverter = new DisplayTypeConverter();

  public DisplaySettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisplaySettingsEntity = new EntityInsertionAdapter<DisplaySettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 follow the column list, and bind must fill them in that order. OR
        // REPLACE makes a later insert with a conflicting key overwrite the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `pos_display_settings` (`websiteId`,`displayType`,`showSoldOutProducts`,`showStockCounts`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DisplaySettingsEntity value) {
        // A null websiteId is bound as SQL NULL instead of being passed to bindString.
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        // displayType is stored as the String the converter returns; a null result becomes NULL in
        // column 2.
        final String _tmp = __displayTypeConverter.fromDisplayType(value.getDisplayType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Booleans are stored as integers, true as 1 and false as 0. The read side treats any
        // non-zero value as true.
        final int _tmp_1 = value.getShowSoldOutProducts() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getShowStockCounts() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
  }

  @Override
  public void insert(final DisplaySettingsEntity entity) {
    // Checks that no suspending transaction is open before doing this blocking write.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back, so the table is left unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisplaySettingsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<DisplaySettingsEntity> getDisplaySettings(final String websiteId) {
    final String _sql = "SELECT * FROM pos_display_settings WHERE websiteId = ? LIMIT 1";
    // Takes a pooled statement with one argument slot. The callable's finalize returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here, when the method is called, not on subscription. A null id binds
    // NULL, and because NULL = NULL is not true in SQL, that query matches no row.
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // The query runs again on each subscription, on the subscribing thread. A null result
    // completes the Maybe empty instead of emitting.
    return Maybe.fromCallable(new Callable<DisplaySettingsEntity>() {
      @Override
      public DisplaySettingsEntity call() throws Exception {
        // The cursor is closed in finally even when column lookup or mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfShowSoldOutProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "showSoldOutProducts");
          final int _cursorIndexOfShowStockCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockCounts");
          final DisplaySettingsEntity _result;
          // LIMIT 1 allows at most one row, and only the first row is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDisplayType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDisplayType);
            }
            // The raw String, which may be null, goes back through the converter used on insert.
            final DisplayTypeEntity _tmpDisplayType = __displayTypeConverter.toDisplayType(_tmp);
            final boolean _tmpShowSoldOutProducts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSoldOutProducts);
            // 0 reads as false and any other value as true, so both 1 and 2 give true.
            _tmpShowSoldOutProducts = _tmp_1 != 0;
            final boolean _tmpShowStockCounts;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowStockCounts);
            _tmpShowStockCounts = _tmp_2 != 0;
            _result = new DisplaySettingsEntity(_tmpWebsiteId,_tmpDisplayType,_tmpShowSoldOutProducts,_tmpShowStockCounts);
          } else {
            // With no matching row the result is null, which the Maybe turns into an empty
            // completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage collected, because later
        // subscriptions may call it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<DisplaySettingsEntity> observeDisplaySettings(final String websiteId) {
    // Uses the same query and mapping as getDisplaySettings, wrapped so that Room re-runs it after
    // writes to the listed table.
    final String _sql = "SELECT * FROM pos_display_settings WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // false means the query runs outside a transaction. Room watches pos_display_settings for
    // changes, so insert triggers a fresh read.
    return RxRoom.createFlowable(__db, false, new String[]{"pos_display_settings"}, new Callable<DisplaySettingsEntity>() {
      @Override
      public DisplaySettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
          final int _cursorIndexOfShowSoldOutProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "showSoldOutProducts");
          final int _cursorIndexOfShowStockCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "showStockCounts");
          final DisplaySettingsEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDisplayType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDisplayType);
            }
            final DisplayTypeEntity _tmpDisplayType = __displayTypeConverter.toDisplayType(_tmp);
            final boolean _tmpShowSoldOutProducts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowSoldOutProducts);
            _tmpShowSoldOutProducts = _tmp_1 != 0;
            final boolean _tmpShowStockCounts;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowStockCounts);
            _tmpShowStockCounts = _tmp_2 != 0;
            _result = new DisplaySettingsEntity(_tmpWebsiteId,_tmpDisplayType,_tmpShowSoldOutProducts,_tmpShowStockCounts);
          } else {
            // With no row the result is null. RxJava streams carry no null items, so nothing is
            // emitted for this read.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No outside type converters are required, because DisplayTypeConverter is created directly in
  // the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
