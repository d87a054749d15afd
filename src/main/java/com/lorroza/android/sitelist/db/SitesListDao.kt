/*
 * Reads and writes the one sites_list row whose id is 1, exposing the same query as a Flowable, a
 * Maybe and a suspend call. Because the stored row always has id 1, an insert with REPLACE
 * overwrites the previous list instead of adding a row.
 */
package com.lorroza.android.sitelist.db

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

    /**
     * Room can emit the row again after a write to the table, so entities that are equal by
     * data-class equality are dropped before they reach subscribers.
     */
    fun asFlowable(): Flowable<SitesListEntity> {
        return asFlowableQuery()
            .distinctUntilChanged()
    }

    @Query("select * from sites_list where id = 1")
    internal abstract fun asFlowableQuery(): Flowable<SitesListEntity>

    @Query("select * from sites_list where id = 1")
    abstract fun get(): Maybe<SitesListEntity>

    @Query("select * from sites_list where id = 1")
    abstract suspend fun getList(): SitesListEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(sitesListEntity: SitesListEntity)

    @Update
    abstract fun update(sitesListEntity: SitesListEntity)

    @Delete
    abstract fun delete(sitesListEntity: SitesListEntity)

    @Query("delete from sites_list")
    abstract fun clear()
}
