/*
 * Room access to the one-row sites cache: both reads select only id 1, insert and update replace a
 * row with the same key, and clear empties the whole table.
 */
package com.lorroza.android.squarespaceapp.db.siteslist

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class SitesListDao {
    @Query("SELECT * FROM siteslist where id = 1")
    internal abstract fun asFlowableQuery(): Flowable<SitesListEntity>

    /**
     * Room re-emits after writes to the table, and distinctUntilChanged drops an emission that
     * equals the previous entity under data-class equality.
     */
    fun asFlowable(): Flowable<SitesListEntity> = asFlowableQuery().distinctUntilChanged()

    /**
     * Completes empty rather than emitting when no row with id 1 exists.
     */
    @Query("SELECT * FROM siteslist where id = 1")
    abstract fun get(): Maybe<SitesListEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(sitesListEntity: SitesListEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(sitesListEntity: SitesListEntity)

    @Delete()
    abstract fun delete(sitesListEntity: SitesListEntity)

    @Query("DELETE FROM siteslist")
    abstract fun clear()
}
