/*
 * Implements SquareSettingsDao on Room for three tables keyed by websiteId: square_settings,
 * square_locations and selected_square_location. Writes go through INSERT OR REPLACE adapters or
 * reusable DELETE statements, and each write runs in its own transaction. observeSquareSettings
 * returns a Flowable that reruns its read whenever any of the three tables changes. Each read
 * loads the settings row, then fills its location lists with two batched IN queries. The location
 * type converter turns status and type values into stored strings and back, so those two
 * directions must agree for a row to round-trip.
 */
package com.lorroza.android.commerce.pos.settings.square;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SquareSettingsDao_Impl extends SquareSettingsDao {
  /**
   * Shared by every adapter and statement below. Each write method first calls
   * assertNotSuspendingTransaction on it, so these blocking calls fail fast when made inside a
   * suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SquareSettingsEntity> __insertionAdapterOfSquareSettingsEntity;

  private final EntityInsertionAdapter<SelectedLocationEntity> __insertionAdapterOfSelectedLocationEntity;

  private final EntityInsertionAdapter<SquareLocationEntity> __insertionAdapterOfSquareLocationEntity;

  /**
   * Built here rather than supplied from outside, which is why getRequiredConverters returns an
   * empty list.
   */
  private final SquareLocationTypeConverter __squareLocationTypeConverter = new SquareLocationTypeConverter();

  /**
   * One reusable DELETE statement. Each delete method borrows it with acquire and hands it back
   * with release in a finally block, so a failed delete still returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationsForWebsiteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedLocationForWebsiteId;

  public SquareSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that clashes on a key or unique constraint is overwritten rather than
    // rejected. Saving settings for an existing websiteId therefore updates them.
    this.__insertionAdapterOfSquareSettingsEntity = new EntityInsertionAdapter<SquareSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `square_settings` (`websiteId`,`isConnected`,`email`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SquareSettingsEntity value) {
        // Null fields are bound as SQL NULL rather than skipped, so every placeholder in the
        // INSERT is always filled.
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        // SQLite has no boolean type, so isConnected is stored as 1 or 0. The reader maps any
        // nonzero value back to true.
        final int _tmp = value.isConnected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
      }
    };
    this.__insertionAdapterOfSelectedLocationEntity = new EntityInsertionAdapter<SelectedLocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `selected_square_location` (`websiteId`,`locationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedLocationEntity value) {
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationId());
        }
      }
    };
    // Writes one location row. The eight bind indexes must follow the column order in this INSERT.
    this.__insertionAdapterOfSquareLocationEntity = new EntityInsertionAdapter<SquareLocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `square_locations` (`websiteId`,`name`,`id`,`status`,`type`,`merchantId`,`currency`,`creditCardProcessingEnabled`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SquareLocationEntity value) {
        if (value.getWebsiteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebsiteId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // The converter may return null for a status, and that null is stored as SQL NULL.
        final String _tmp = __squareLocationTypeConverter.fromLocationStatus(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __squareLocationTypeConverter.fromLocationType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMerchantId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        // Stored as 1 or 0, like isConnected. Reading it back treats any nonzero value as true.
        final int _tmp_2 = value.getCreditCardProcessingEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteLocationsForWebsiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM square_locations WHERE websiteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelectedLocationForWebsiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM selected_square_location WHERE websiteId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SquareSettingsEntity entity) {
    // The insert runs inside begin/end. If it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSquareSettingsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SelectedLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedLocationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SquareLocationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every row is written or none is. An empty
      // list writes nothing.
      __insertionAdapterOfSquareLocationEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocationsForWebsiteId(final String websiteId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Reads from a pooled statement happen
    // only between acquire and release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationsForWebsiteId.acquire();
    int _argIndex = 1;
    if (websiteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, websiteId);
    }
    __db.beginTransaction();
    try {
      // Removes every location row for the websiteId. If null is bound, the SQL test websiteId =
      // NULL matches no row, so nothing is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the next caller can reuse the
      // statement.
      __preparedStmtOfDeleteLocationsForWebsiteId.release(_stmt);
    }
  }

  @Override
  public void deleteSelectedLocationForWebsiteId(final String websiteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedLocationForWebsiteId.acquire();
    int _argIndex = 1;
    if (websiteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, websiteId);
    }
    __db.beginTransaction();
    try {
      // Same scheme as the location delete: all selected-location rows for this websiteId go. A
      // null websiteId removes none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelectedLocationForWebsiteId.release(_stmt);
    }
  }

  @Override
  public Flowable<SquareSettingsWithLocations> observeSquareSettings(final String websiteId) {
    // LIMIT 1 means at most one settings row is read, so the relation maps below hold at most one
    // key.
    final String _sql = "SELECT * FROM square_settings WHERE websiteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (websiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, websiteId);
    }
    // The true flag runs the callable inside a transaction. The table list makes the Flowable
    // query again on any change to locations or selection, not only to square_settings.
    return RxRoom.createFlowable(__db, true, new String[]{"square_locations","selected_square_location","square_settings"}, new Callable<SquareSettingsWithLocations>() {
      @Override
      public SquareSettingsWithLocations call() throws Exception {
        // One transaction keeps the settings row and both relation queries on the same snapshot,
        // so the lists cannot come from a later write.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfWebsiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteId");
            final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            // Both maps are keyed by websiteId. Empty lists are created first so the relation
            // fetchers can add rows to them in place.
            final ArrayMap<String, ArrayList<SquareLocationEntity>> _collectionlocations = new ArrayMap<String, ArrayList<SquareLocationEntity>>();
            final ArrayMap<String, ArrayList<SelectedLocationEntity>> _collectionselectedLocation = new ArrayMap<String, ArrayList<SelectedLocationEntity>>();
            // First pass over the rows only gathers keys. A repeated websiteId reuses the list
            // already in the map.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfWebsiteId);
              ArrayList<SquareLocationEntity> _tmpLocationsCollection = _collectionlocations.get(_tmpKey);
              if (_tmpLocationsCollection == null) {
                _tmpLocationsCollection = new ArrayList<SquareLocationEntity>();
                _collectionlocations.put(_tmpKey, _tmpLocationsCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfWebsiteId);
              ArrayList<SelectedLocationEntity> _tmpSelectedLocationCollection = _collectionselectedLocation.get(_tmpKey_1);
              if (_tmpSelectedLocationCollection == null) {
                _tmpSelectedLocationCollection = new ArrayList<SelectedLocationEntity>();
                _collectionselectedLocation.put(_tmpKey_1, _tmpSelectedLocationCollection);
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the relation
            // queries have run.
            _cursor.moveToPosition(-1);
            // Fills the lists held in each map. The lists are shared by reference, so the maps
            // themselves are not replaced.
            __fetchRelationshipsquareLocationsAscomSquarespaceAndroidCommercePosSettingsSquareSquareLocationEntity(_collectionlocations);
            __fetchRelationshipselectedSquareLocationAscomSquarespaceAndroidCommercePosSettingsSquareSelectedLocationEntity(_collectionselectedLocation);
            final SquareSettingsWithLocations _result;
            // If no settings row matches, the callable returns null instead of a result with empty
            // lists.
            if(_cursor.moveToFirst()) {
              final SquareSettingsEntity _tmpSquareSettingsEntity;
              // The embedded entity is null only when all three columns are NULL. Otherwise it is
              // built even if some fields are null.
              if (!(_cursor.isNull(_cursorIndexOfWebsiteId) && _cursor.isNull(_cursorIndexOfIsConnected) && _cursor.isNull(_cursorIndexOfEmail))) {
                final String _tmpWebsiteId;
                if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
                  _tmpWebsiteId = null;
                } else {
                  _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
                }
                final boolean _tmpIsConnected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
                _tmpIsConnected = _tmp != 0;
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _tmpSquareSettingsEntity = new SquareSettingsEntity(_tmpWebsiteId,_tmpIsConnected,_tmpEmail);
              }  else  {
                _tmpSquareSettingsEntity = null;
              }
              // The lists are looked up by this row's websiteId and fall back to an empty list, so
              // setLocations and setSelectedLocation never receive null.
              ArrayList<SquareLocationEntity> _tmpLocationsCollection_1 = _collectionlocations.get(_cursor.getString(_cursorIndexOfWebsiteId));
              if (_tmpLocationsCollection_1 == null) {
                _tmpLocationsCollection_1 = new ArrayList<SquareLocationEntity>();
              }
              ArrayList<SelectedLocationEntity> _tmpSelectedLocationCollection_1 = _collectionselectedLocation.get(_cursor.getString(_cursorIndexOfWebsiteId));
              if (_tmpSelectedLocationCollection_1 == null) {
                _tmpSelectedLocationCollection_1 = new ArrayList<SelectedLocationEntity>();
              }
              _result = new SquareSettingsWithLocations(_tmpSquareSettingsEntity);
              _result.setLocations(_tmpLocationsCollection_1);
              _result.setSelectedLocation(_tmpSelectedLocationCollection_1);
            } else {
              _result = null;
            }
            // The transaction only reads, so marking it successful just lets endTransaction commit
            // without rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every rerun of the callable and is returned to Room's pool
        // only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Empty because the only type converter is created inside this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads square_locations rows for every websiteId in the map and appends each row to the list
   * for its key. It returns nothing, and its only effect is on those lists.
   */
  private void __fetchRelationshipsquareLocationsAscomSquarespaceAndroidCommercePosSettingsSquareSquareLocationEntity(
      final ArrayMap<String, ArrayList<SquareLocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query, and the lists stay as they were.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys would exceed SQLite's bind-variable limit, so they are split and this method
    // recurses on each batch. With a limit of 999, for example, 2100 keys run as batches of 999,
    // 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SquareLocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SquareLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as the caller's map, so rows loaded per batch
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsquareLocationsAscomSquarespaceAndroidCommercePosSettingsSquareSquareLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SquareLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. In the example, 102 keys remain after two full batches of
      // 999.
      if(_tmpIndex > 0) {
        __fetchRelationshipsquareLocationsAscomSquarespaceAndroidCommercePosSettingsSquareSquareLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `websiteId`,`name`,`id`,`status`,`type`,`merchantId`,`currency`,`creditCardProcessingEnabled` FROM `square_locations` WHERE `websiteId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key. For three keys the query ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, starting at index 1 as SQLite requires.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no websiteId column there is no way to match rows to keys, so it returns
      // and leaves the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "websiteId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT built above. Changing that SELECT
      // means changing these as well.
      final int _cursorIndexOfWebsiteId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfMerchantId = 5;
      final int _cursorIndexOfCurrency = 6;
      final int _cursorIndexOfCreditCardProcessingEnabled = 7;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose websiteId is not a key in the map are skipped.
        final ArrayList<SquareLocationEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SquareLocationEntity _item_1;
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
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final LocationStatusEntity _tmpStatus;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStatus);
          }
          // Status and type are stored as strings. The converter turns them back, and a NULL
          // column is passed to it as null.
          _tmpStatus = __squareLocationTypeConverter.toLocationStatus(_tmp);
          final LocationTypeEntity _tmpType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __squareLocationTypeConverter.toLocationType(_tmp_1);
          final String _tmpMerchantId;
          if (_cursor.isNull(_cursorIndexOfMerchantId)) {
            _tmpMerchantId = null;
          } else {
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
          }
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          final boolean _tmpCreditCardProcessingEnabled;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCreditCardProcessingEnabled);
          _tmpCreditCardProcessingEnabled = _tmp_2 != 0;
          // Constructor arguments follow column order: websiteId, name, id, status, type,
          // merchantId, currency, credit card flag.
          _item_1 = new SquareLocationEntity(_tmpWebsiteId,_tmpName,_tmpId,_tmpStatus,_tmpType,_tmpMerchantId,_tmpCurrency,_tmpCreditCardProcessingEnabled);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and matching scheme as the location fetch, but reads the two
   * selected_square_location columns into SelectedLocationEntity lists.
   */
  private void __fetchRelationshipselectedSquareLocationAscomSquarespaceAndroidCommercePosSettingsSquareSelectedLocationEntity(
      final ArrayMap<String, ArrayList<SelectedLocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys beyond the bind-variable limit are split into batches and fetched recursively, so no
    // single query goes over the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SelectedLocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SelectedLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipselectedSquareLocationAscomSquarespaceAndroidCommercePosSettingsSquareSelectedLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SelectedLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipselectedSquareLocationAscomSquarespaceAndroidCommercePosSettingsSquareSelectedLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `websiteId`,`locationId` FROM `selected_square_location` WHERE `websiteId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key fills one placeholder. The argument count equals the key count, since the query has
    // no other parameters.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "websiteId");
      // With no websiteId column, rows cannot be matched to keys, so the lists are left untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Index 0 is websiteId and index 1 is locationId, as in the SELECT above.
      final int _cursorIndexOfWebsiteId = 0;
      final int _cursorIndexOfLocationId = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose key is in the map are added. Several rows for one websiteId all go into
        // that key's list.
        final ArrayList<SelectedLocationEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SelectedLocationEntity _item_1;
          final String _tmpWebsiteId;
          if (_cursor.isNull(_cursorIndexOfWebsiteId)) {
            _tmpWebsiteId = null;
          } else {
            _tmpWebsiteId = _cursor.getString(_cursorIndexOfWebsiteId);
          }
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          _item_1 = new SelectedLocationEntity(_tmpWebsiteId,_tmpLocationId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
