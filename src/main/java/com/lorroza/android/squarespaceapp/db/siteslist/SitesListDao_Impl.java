/*
 * Stores and reads the sites list in the Room table siteslist, whose rows have an id, a siteList
 * column holding the list as a String, and an updatedAt long. The constructor builds one insert
 * adapter, one delete adapter, one update adapter and a shared clear statement, all bound to the
 * same database. insert, delete, update and clear each run one statement inside their own
 * transaction. Both readers query only the row with id 1 and turn siteList back into a List of
 * Site through the same converter object used for writing.
 */
package com.lorroza.android.squarespaceapp.db.siteslist;

import android.database.Cursor;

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

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SitesListDao_Impl extends SitesListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SitesListEntity> __insertionAdapterOfSitesListEntity;

  private final EntityDeletionOrUpdateAdapter<SitesListEntity> __deletionAdapterOfSitesListEntity;

  private final EntityDeletionOrUpdateAdapter<SitesListEntity> __updateAdapterOfSitesListEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance serves every bind and every read, so writes and reads use the same
  // String form of the site list.
  private final SitesListTypeConverters __sitesListTypeConverters = new SitesListTypeConverters();

  public SitesListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSitesListEntity = new EntityInsertionAdapter<SitesListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing, so repeated inserts with id 1 keep a single row.
        return "INSERT OR REPLACE INTO `siteslist` (`id`,`siteList`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitesListEntity value) {
        stmt.bindLong(1, value.getId());
        // The converter may return null, which is stored as SQL NULL rather than passed to
        // bindString.
        final String _tmp = __sitesListTypeConverters.fromSiteList(value.getSiteList());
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
        return "DELETE FROM `siteslist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitesListEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSitesListEntity = new EntityDeletionOrUpdateAdapter<SitesListEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from the same getId(): position 1 sets the new value and position
        // 4 selects the row. If no row has that id, nothing changes. OR ABORT makes a constraint
        // violation fail this statement.
        return "UPDATE OR ABORT `siteslist` SET `id` = ?,`siteList` = ?,`updatedAt` = ? WHERE `id` = ?";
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
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM siteslist";
        return _query;
      }
    };
  }

  @Override
  public void insert(SitesListEntity item) {
    // Throws if called inside a suspending transaction, where this blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSitesListEntity.insert(item);
      // Marking success before endTransaction commits the change. If insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SitesListEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the entity's id to the DELETE, so the other fields are ignored, and an
      // id with no row deletes nothing.
      __deletionAdapterOfSitesListEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SitesListEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only a row that already has the entity's id is changed; unlike insert, this never adds a
      // row.
      __updateAdapterOfSitesListEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // clear() can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row is removed, not just id 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<SitesListEntity> asFlowableQuery$SquarespaceApp_release() {
    final String _sql = "SELECT * FROM siteslist where id = 1";
    // The statement is acquired once here and reused by every re-run of call(); finalize releases
    // it when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the "siteslist" table changes.
    return RxRoom.createFlowable(__db, false, new String[]{"siteslist"}, new Callable<SitesListEntity>() {
      @Override
      public SitesListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if the result lacks any of these three columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "siteList");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SitesListEntity _result;
          // Only the id 1 row is read, and a table without that row yields null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Site> _tmpSiteList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSiteList);
            _tmpSiteList = __sitesListTypeConverters.fromJson(_tmp);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new SitesListEntity(_tmpId,_tmpSiteList,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the conversion
          // throws.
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
  public Maybe<SitesListEntity> get() {
    final String _sql = "SELECT * FROM siteslist where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call() returns null, so a missing id 1 row gives an
    // empty Maybe rather than an error. The query runs once per subscription, not on each table
    // change.
    return Maybe.fromCallable(new Callable<SitesListEntity>() {
      @Override
      public SitesListEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "siteList");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SitesListEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<Site> _tmpSiteList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSiteList);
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
        _statement.release();
      }
    });
  }
}
