/*
 * Stores and reads one point-of-sale settings row per website through Room on SQLite. The
 * constructor builds one insertion adapter, whose SQL and bind step map each entity field to a
 * column, and insert runs that adapter inside a transaction. The two readers run the same
 * single-row SELECT and rebuild the entity from the cursor, looking up columns by name. The
 * Flowable reader re-runs its query each time Room reports a change to the pos_settings table. The
 * suspending reader runs once through a coroutine. In both readers the callable returns null when
 * no row matches the website id.
 */
package com.lorroza.android.commerce.pos.settings.generic;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PosSettingsDao_Impl extends PosSettingsDao {
  // Every method uses this database for its queries and transactions; the instance comes from
  // outside and this class holds only the reference.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so its SQL is compiled once and not
  // on each call.
  private final EntityInsertionAdapter<PosSettingsEntity> __insertionAdapterOfPosSettingsEntity;

  public PosSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosSettingsEntity = new EntityInsertionAdapter<PosSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts with an existing row on a unique or
        // primary key makes SQLite delete the old row and insert the new one instead of failing.
        // The nine placeholders are numbered 1 to 9 in the column order listed, and bind must use
        // the same numbers.
        return "INSERT OR REPLACE INTO `pos_settings` (`websiteId`,`taxesConfigured`,`taxIncluded`,`mailingListConnected`,`mailingListDescription`,`multipleQuantityAllowedForServices`,`testModeOn`,`posEnabled`,`posAvailable`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosSettingsEntity value) {
        // A null string is bound as SQL NULL because bindString cannot take null.
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; for example,
        // taxesConfigured true binds 1 at index 2, and the readers turn any non-zero value back
        // into true.
        _tmp = value.getTaxesConfigured() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTaxIncluded() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getMailingListConnected() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // A null mailingListDescription is stored as NULL, the same way as the website id.
        if (value.getMailingListDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMailingListDescription());
        }
        final int _tmp_3;
        _tmp_3 = value.getMultipleQuantityAllowedForServices() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTestModeOn() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getPosEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getPosAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
      }
    };
  }

  @Override
  public void insert(final PosSettingsEntity websiteSettings) {
    // Room check that this blocking write is not being called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in an explicit transaction. endTransaction in the finally block commits only
    // if setTransactionSuccessful was reached, so if the insert throws, the write is rolled back
    // and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosSettingsEntity.insert(websiteSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<PosSettingsEntity> observePosSettingsForWebsiteId(final String websiteId) {
    // LIMIT 1 caps the result at one row; if several rows shared a websiteId, whichever row SQLite
    // returns first would be used.
    final String _sql = "SELECT * FROM pos_settings WHERE websiteId = ? LIMIT 1";
    // The statement comes from Room's pool with one argument slot, and it has to be released after
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and websiteId = NULL is never true in SQL, so nothing matches and the
    // callable returns null.
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // The callable re-runs whenever Room invalidates the listed pos_settings table, for example
    // after insert. The false flag means each run does not open a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"pos_settings"}, new Callable<PosSettingsEntity>() {
      @Override
      public PosSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name on every run, so the table's physical column
          // order does not matter; if a column is missing, the lookup throws.
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfTaxesConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "taxesConfigured");
          final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
          final int _cursorIndexOfMailingListConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "mailingListConnected");
          final int _cursorIndexOfMailingListDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mailingListDescription");
          final int _cursorIndexOfMultipleQuantityAllowedForServices = CursorUtil.getColumnIndexOrThrow(_cursor, "multipleQuantityAllowedForServices");
          final int _cursorIndexOfTestModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "testModeOn");
          final int _cursorIndexOfPosEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "posEnabled");
          final int _cursorIndexOfPosAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "posAvailable");
          final PosSettingsEntity _result;
          // moveToFirst is false on an empty result, which takes the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final boolean _tmpTaxesConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTaxesConfigured);
            // Any non-zero stored value reads as true; 1 gives true and 0 gives false.
            _tmpTaxesConfigured = _tmp != 0;
            final boolean _tmpTaxIncluded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpTaxIncluded = _tmp_1 != 0;
            final boolean _tmpMailingListConnected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMailingListConnected);
            _tmpMailingListConnected = _tmp_2 != 0;
            final String _tmpMailingListDescription;
            if (_cursor.isNull(_cursorIndexOfMailingListDescription)) {
              _tmpMailingListDescription = null;
            } else {
              _tmpMailingListDescription = _cursor.getString(_cursorIndexOfMailingListDescription);
            }
            final boolean _tmpMultipleQuantityAllowedForServices;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMultipleQuantityAllowedForServices);
            _tmpMultipleQuantityAllowedForServices = _tmp_3 != 0;
            final boolean _tmpTestModeOn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTestModeOn);
            _tmpTestModeOn = _tmp_4 != 0;
            final boolean _tmpPosEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPosEnabled);
            _tmpPosEnabled = _tmp_5 != 0;
            final boolean _tmpPosAvailable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPosAvailable);
            _tmpPosAvailable = _tmp_6 != 0;
            // The arguments must follow the entity constructor's parameter order, which is the
            // same as the column order in the insert.
            _result = new PosSettingsEntity(_tmpWebsiteId,_tmpTaxesConfigured,_tmpTaxIncluded,_tmpMailingListConnected,_tmpMailingListDescription,_tmpMultipleQuantityAllowedForServices,_tmpTestModeOn,_tmpPosEnabled,_tmpPosAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is closed even when a column lookup or read
          // throws.
          _cursor.close();
        }
      }

      // The Flowable reuses one bound statement for every re-run, so the statement goes back to
      // the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is the continuation-passing form of a Kotlin suspend function: the returned Object is
  // either the entity (or null) or the coroutine suspension marker.
  @Override
  public Object fetchPosSettingsForWebsiteId(final String websiteId,
      final Continuation<? super PosSettingsEntity> continuation) {
    final String _sql = "SELECT * FROM pos_settings WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // The signal is passed to CoroutinesRoom.execute, which links it to the calling coroutine's
    // cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CoroutinesRoom.execute runs the callable for the coroutine and resumes the continuation with
    // its result or its exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PosSettingsEntity>() {
      @Override
      public PosSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfTaxesConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "taxesConfigured");
          final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
          final int _cursorIndexOfMailingListConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "mailingListConnected");
          final int _cursorIndexOfMailingListDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mailingListDescription");
          final int _cursorIndexOfMultipleQuantityAllowedForServices = CursorUtil.getColumnIndexOrThrow(_cursor, "multipleQuantityAllowedForServices");
          final int _cursorIndexOfTestModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "testModeOn");
          final int _cursorIndexOfPosEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "posEnabled");
          final int _cursorIndexOfPosAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "posAvailable");
          final PosSettingsEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final boolean _tmpTaxesConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTaxesConfigured);
            _tmpTaxesConfigured = _tmp != 0;
            final boolean _tmpTaxIncluded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpTaxIncluded = _tmp_1 != 0;
            final boolean _tmpMailingListConnected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMailingListConnected);
            _tmpMailingListConnected = _tmp_2 != 0;
            final String _tmpMailingListDescription;
            if (_cursor.isNull(_cursorIndexOfMailingListDescription)) {
              _tmpMailingListDescription = null;
            } else {
              _tmpMailingListDescription = _cursor.getString(_cursorIndexOfMailingListDescription);
            }
            final boolean _tmpMultipleQuantityAllowedForServices;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMultipleQuantityAllowedForServices);
            _tmpMultipleQuantityAllowedForServices = _tmp_3 != 0;
            final boolean _tmpTestModeOn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTestModeOn);
            _tmpTestModeOn = _tmp_4 != 0;
            final boolean _tmpPosEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPosEnabled);
            _tmpPosEnabled = _tmp_5 != 0;
            final boolean _tmpPosAvailable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPosAvailable);
            _tmpPosAvailable = _tmp_6 != 0;
            _result = new PosSettingsEntity(_tmpWebsiteId,_tmpTaxesConfigured,_tmpTaxIncluded,_tmpMailingListConnected,_tmpMailingListDescription,_tmpMultipleQuantityAllowedForServices,_tmpTestModeOn,_tmpPosEnabled,_tmpPosAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so the statement is released right after the single read,
          // unlike the Flowable reader, which keeps its statement for repeated runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps straight to a String, an int or a boolean, and
  // no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
