/*
 * Room access for recycle-bin pages, each scoped to an owning website id, offering an observed,
 * ordered read plus insert, update, delete and clear operations.
 */
package com.lorroza.android.squarespaceapp.db.recyclebin

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface RecycleBinPageDao {

    /**
     * Sorts non-demo pages ahead of demo ones (SQLite stores false as 0), then newest updatedOn
     * first within each group; Room re-emits the list whenever the table changes.
     */
    @Query("SELECT * FROM ${RecycleBinPageEntity.TABLE_NAME} WHERE ${RecycleBinPageEntity.COLUMN_OWNER_WEBSITE_ID} = :ownerWebsiteId ORDER BY ${RecycleBinPageEntity.COLUMN_IS_DEMO_PAGE}, ${RecycleBinPageEntity.COLUMN_UPDATED_ON} DESC")
    fun observeOrdered(ownerWebsiteId: String): Flowable<List<RecycleBinPageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recycleBinPages: Collection<RecycleBinPageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recycleBinPageEntity: RecycleBinPageEntity)

    @Update
    fun update(page: RecycleBinPageEntity)

    @Delete
    fun delete(page: RecycleBinPageEntity)

    /**
     * Empties the table for every website, unlike the overload below, which removes only one
     * owner's rows.
     */
    @Query("DELETE FROM ${RecycleBinPageEntity.TABLE_NAME}")
    fun clear()

    @Query("DELETE FROM ${RecycleBinPageEntity.TABLE_NAME} WHERE ${RecycleBinPageEntity.COLUMN_OWNER_WEBSITE_ID} = :ownerWebsiteId")
    fun clear(ownerWebsiteId: String)
}
