package com.lorroza.android.squarespaceapp.db.recyclebin

import io.reactivex.Flowable

interface RecycleBinPageDao {

    fun observeOrdered(ownerWebsiteId: String): Flowable<List<RecycleBinPageEntity>>

    fun insertAll(recycleBinPages: Collection<RecycleBinPageEntity>)

    fun insert(recycleBinPageEntity: RecycleBinPageEntity)

    fun update(page: RecycleBinPageEntity)

    fun delete(page: RecycleBinPageEntity)

    fun clear()

    /**
     * Clears only one owner's rows; the no-argument clear has no filter.
     */
    fun clear(ownerWebsiteId: String)
}
