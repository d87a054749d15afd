/*
 * Stores and reads one site list in SQLite through Room. The constructor prepares insert, delete
 * and update adapters and a shared clear statement against the given database, and each of the
 * four write methods runs one of them inside its own transaction. Three readers return the same id
 * 1 row: an Rx Flowable that re-queries when the table changes, an Rx Maybe, and a suspending
 * coroutine call. All three turn the siteList column back into sites through the converter's
 * fromJson.
 */
package com.lorroza.android.sitelist.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorroza.android.squarespaceapi.model.Site;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Accesses the single `sites_list` table (id, siteList, updatedAt). Every read returns only the id 1
 * row, so the table acts as a holder for one stored site list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SitesListDao_Impl extends SitesListDao {
  // Every statement and query runs against this database, which also owns the transactions begun
  // below.
  private final RoomDatabase __db;

  // One converter instance serves both directions: fromSiteList when binding writes and fromJson
  // when reading rows.
  private final SitesListTypeConverters __sitesListTypeConverters = new SitesListTypeConverters();

  private final EntityInsertionAdapter<SitesListEntity> __insertionAdapterOfSitesListEntity;

  private final EntityDeletionOrUpdateAdapter<SitesListEntity> __deletionAdapterOfSitesListEntity;

  private final EntityDeletionOrUpdateAdapter<SitesListEntity> __updateAdapterOfSitesListEntity;

  // Reused across clear calls. Each acquire must be paired with a release so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SitesListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSitesListEntity = new EntityInsertionAdapter<SitesListEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes insert an upsert. An entity whose id already exists overwrites
        // that row instead of failing, so writing id 1 again replaces the stored list.
        return "INSERT OR REPLACE INTO `sites_list` (`id`,`siteList`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitesListEntity value) {
        // Bind positions follow the column list in the query: 1 is id, 2 is siteList, 3 is
        // updatedAt.
        stmt.bindLong(1, value.getId());
        final String _tmp = __sitesListTypeConverters.fromSiteList(value.getSiteList());
        // A null from the converter is stored as SQL NULL, which the readers turn back into a null
        // string before calling fromJson.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfSitesListEntity = new EntityDeletionOrUpdateAdapter<SitesListEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so delete removes the row with the entity's id whatever its other
        // fields hold. If no row matches, nothing is removed.
        return "DELETE FROM `sites_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitesListEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSitesListEntity = new EntityDeletionOrUpdateAdapter<SitesListEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement and undoes its changes on a constraint conflict. An
        // id with no row updates nothing.
        return "UPDATE OR ABORT `sites_list` SET `id` = ?,`siteList` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitesListEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __sitesListTypeConverters.fromSiteList(value.getSiteList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getUpdatedAt());
        // Parameter 4 is the WHERE id, and the same id also fills parameter 1, so update never
        // moves a row to another id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike delete, this removes every row regardless of id.
        final String _query = "delete from sites_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SitesListEntity sitesListEntity) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking write
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSitesListEntity.insert(sitesListEntity);
      // Without this flag endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SitesListEntity sitesListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns an affected row count that is dropped here, so deleting a missing row is
      // silent.
      __deletionAdapterOfSitesListEntity.handle(sitesListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SitesListEntity sitesListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A stale or unknown id changes zero rows and raises nothing. The caller cannot tell that
      // case apart from a real update.
      __updateAdapterOfSitesListEntity.handle(sitesListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<SitesListEntity> asFlowableQuery$sitelist_release() {
    final String _sql = "select * from sites_list where id = 1";
    // Zero bind arguments, because the id is fixed at 1 in the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The table name array tells Room which
    // invalidations trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"sites_list"}, new Callable<SitesListEntity>() {
      @Override
      public SitesListEntity call() throws Exception {
        // A new cursor is opened on every re-run and closed in finally, even when a column lookup
        // or the conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "siteList");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SitesListEntity _result;
          // Only the id 1 row is read, and a table without that row yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Site> _tmpSiteList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSiteList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSiteList);
            }
            // fromJson receives null for a NULL column, so the converter decides what a stored
            // null list becomes.
            _tmpSiteList = __sitesListTypeConverters.fromJson(_tmp);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new SitesListEntity(_tmpId,_tmpSiteList,_tmpUpdatedAt);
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
        // The pooled query is released only when the callable is garbage collected, because the
        // Flowable may run it again for as long as it lives.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<SitesListEntity> get() {
    final String _sql = "select * from sites_list where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<SitesListEntity>() {
      @Override
      public SitesListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "siteList");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SitesListEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Site> _tmpSiteList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSiteList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSiteList);
            }
            // Same decoding as the Flowable reader: a NULL column reaches fromJson as null.
            _tmpSiteList = __sitesListTypeConverters.fromJson(_tmp);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new SitesListEntity(_tmpId,_tmpSiteList,_tmpUpdatedAt);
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
        // Every subscription reuses this one statement, so it stays held until the callable itself
        // is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getList(final Continuation<? super SitesListEntity> continuation) {
    final String _sql = "select * from sites_list where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SitesListEntity>() {
      @Override
      public SitesListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "siteList");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SitesListEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Site> _tmpSiteList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSiteList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSiteList);
            }
            _tmpSiteList = __sitesListTypeConverters.fromJson(_tmp);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new SitesListEntity(_tmpId,_tmpSiteList,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Rx readers this callable runs only once, so the statement goes back to the
          // pool as soon as the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because this DAO needs no converters supplied from outside. Its one converter is created
  // as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
