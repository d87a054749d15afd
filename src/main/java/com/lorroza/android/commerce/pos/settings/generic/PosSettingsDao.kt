/*
 * Room access for the pos_settings table, keyed by website id. Inserts replace any row with the
 * same id, and reads come either as a Flowable stream or as a one-shot suspend fetch.
 */
package com.lorroza.android.commerce.pos.settings.generic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class PosSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: PosSettingsEntity)

    @Query("SELECT * FROM pos_settings WHERE websiteId = :websiteId")
    abstract fun observePosSettingsForWebsiteId(websiteId: String): Flowable<PosSettingsEntity>

    /**
     * Returns null when no row exists for the given website id.
     */
    @Query("SELECT * FROM pos_settings WHERE websiteId = :websiteId")
    abstract suspend fun fetchPosSettingsForWebsiteId(websiteId: String): PosSettingsEntity?

}
