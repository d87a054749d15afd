/*
 * Stores and reads a website's mailing lists and its mailing-list settings in two Room tables. The
 * constructor builds two insertion adapters and one shared delete statement, which are reused, and
 * each write runs in its own transaction. The readers filter by websiteId: a one-shot Maybe for
 * the settings, and Flowables for the settings and for the lists that re-run when their table
 * changes. Inserts never remove rows that are missing from a new batch, so a caller that wants the
 * stored lists to equal a new set must call the delete first.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist;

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
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailingListDao_Impl extends MailingListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MailingListEntity> __insertionAdapterOfMailingListEntity;

  private final EntityInsertionAdapter<MailingListSettingsEntity> __insertionAdapterOfMailingListSettingsEntity;

  // The DELETE is compiled once and shared. Each use calls acquire, binds the argument and calls
  // release.
  private final SharedSQLiteStatement __deleteMailingListsForWebsiteIdStatement;

  public MailingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailingListEntity = new EntityInsertionAdapter<MailingListEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns; id, websiteId and name may be NULL, and the three counts are bound as
        // 64-bit integers.
        return "INSERT OR REPLACE INTO `mailing_lists` (`id`,`websiteId`,`name`,`count`,`unsubscribedCount`,`cleanedCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailingListEntity value) {
        // A null string is stored as SQL NULL because bindString cannot take null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWebsiteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWebsiteId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The three counts have no null branch; each getter's value goes straight into bindLong.
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getUnsubscribedCount());
        stmt.bindLong(6, value.getCleanedCount());
      }
    };
    this.__insertionAdapterOfMailingListSettingsEntity = new EntityInsertionAdapter<MailingListSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // One settings row per write. A conflicting row on a unique or primary key is replaced
        // rather than rejected.
        return "INSERT OR REPLACE INTO `mailing_list_settings` (`websiteId`,`isEnabled`,`selectedMailingListId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailingListSettingsEntity value) {
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        final int _tmp;
        // The flag is stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null selected list id is stored as NULL, and the readers return it as null.
        if (value.getSelectedMailingListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedMailingListId());
        }
      }
    };
    this.__deleteMailingListsForWebsiteIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every mailing_lists row for one website and leaves mailing_list_settings
        // unchanged.
        final String _query = "DELETE FROM mailing_lists WHERE websiteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MailingListEntity> mailingLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailingListEntity.insert(mailingLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MailingListSettingsEntity mailingListSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMailingListSettingsEntity.insert(mailingListSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMailingListsForWebsiteId(final String websiteId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; the release in
    // finally returns it for reuse.
    final SupportSQLiteStatement _stmt = __deleteMailingListsForWebsiteIdStatement.acquire();
    int _argIndex = 1;
    if (websiteId == null) {
      // A null id binds NULL, which matches no row, so nothing is deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, websiteId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned here, and it is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteMailingListsForWebsiteIdStatement.release(_stmt);
    }
  }

  // One-shot read: the query runs when a subscriber subscribes, and it does not follow later table
  // changes. RxJava treats a null from fromCallable as an empty Maybe, so a missing row completes
  // without a value.
  @Override
  public Maybe<MailingListSettingsEntity> getMailingListSettings(final String websiteId) {
    final String _sql = "SELECT * FROM mailing_list_settings WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // Each subscription runs this callable again with the same bound statement, and finalize
    // releases that statement.
    return Maybe.fromCallable(new Callable<MailingListSettingsEntity>() {
      @Override
      public MailingListSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSelectedMailingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMailingListId");
          final MailingListSettingsEntity _result;
          // moveToFirst is false when no row matches, which gives the null result.
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            // Any non-zero stored value reads as true.
            _tmpIsEnabled = _tmp != 0;
            final String _tmpSelectedMailingListId;
            if (_cursor.isNull(_cursorIndexOfSelectedMailingListId)) {
              _tmpSelectedMailingListId = null;
            } else {
              _tmpSelectedMailingListId = _cursor.getString(_cursorIndexOfSelectedMailingListId);
            }
            _result = new MailingListSettingsEntity(_tmpWebsiteId,_tmpIsEnabled,_tmpSelectedMailingListId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for repeated subscriptions and goes back to the pool only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<MailingListSettingsEntity> observeMailingListSettingsForWebsiteId(
      final String websiteId) {
    final String _sql = "SELECT * FROM mailing_list_settings WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // Re-runs only when mailing_list_settings is invalidated; changes to mailing_lists do not
    // trigger it.
    return RxRoom.createFlowable(__db, false, new String[]{"mailing_list_settings"}, new Callable<MailingListSettingsEntity>() {
      @Override
      public MailingListSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSelectedMailingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMailingListId");
          final MailingListSettingsEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final String _tmpSelectedMailingListId;
            if (_cursor.isNull(_cursorIndexOfSelectedMailingListId)) {
              _tmpSelectedMailingListId = null;
            } else {
              _tmpSelectedMailingListId = _cursor.getString(_cursorIndexOfSelectedMailingListId);
            }
            _result = new MailingListSettingsEntity(_tmpWebsiteId,_tmpIsEnabled,_tmpSelectedMailingListId);
          } else {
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

  @Override
  public Flowable<List<MailingListEntity>> observeMailingListsForWebsiteId(final String websiteId) {
    // There is no LIMIT and no ORDER BY, so every matching row is returned, in whatever order
    // SQLite produces them.
    final String _sql = "SELECT * FROM mailing_lists WHERE websiteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // Tracks only the mailing_lists table, so insert(List) and deleteMailingListsForWebsiteId both
    // cause a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"mailing_lists"}, new Callable<List<MailingListEntity>>() {
      @Override
      public List<MailingListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfUnsubscribedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unsubscribedCount");
          final int _cursorIndexOfCleanedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanedCount");
          // The list is sized to the row count, so zero rows give an empty list, never null.
          final List<MailingListEntity> _result = new ArrayList<MailingListEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final MailingListEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWebsiteId;
            if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
              _tmpWebsiteId = null;
            } else {
              _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpUnsubscribedCount;
            _tmpUnsubscribedCount = _cursor.getInt(_cursorIndexOfUnsubscribedCount);
            final int _tmpCleanedCount;
            _tmpCleanedCount = _cursor.getInt(_cursorIndexOfCleanedCount);
            // For example, a row with id "a", websiteId "w", name "N" and counts 10, 2 and 1
            // becomes a MailingListEntity holding those same six values.
            _item = new MailingListEntity(_tmpId,_tmpWebsiteId,_tmpName,_tmpCount,_tmpUnsubscribedCount,_tmpCleanedCount);
            _result.add(_item);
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

  // Returns an empty list because every column maps directly to a String, an int or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
