/*
 * Room access to unsaved editor state kept per account and site: read one row, write, delete rows
 * or wipe the table.
 */
package com.lorroza.android.squarespaceapp.db.editor

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
abstract class UnsavedStateDao {

    /**
     * The Maybe completes empty when no row matches both ids.
     */
    @Query("SELECT * FROM ${UnsavedStateEntity.TABLE_NAME} WHERE ${UnsavedStateEntity.KEY_ACCOUNT_ID} = :accountId AND ${UnsavedStateEntity.KEY_SITE_ID} = :siteId")
    abstract fun get(accountId: String, siteId: String): Maybe<UnsavedStateEntity>

    /**
     * REPLACE overwrites the row that has the same key pair.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entities: UnsavedStateEntity)

    @Delete
    abstract fun delete(vararg entities: UnsavedStateEntity)

    @Query("DELETE FROM ${UnsavedStateEntity.TABLE_NAME}")
    abstract fun deleteAll()
}
