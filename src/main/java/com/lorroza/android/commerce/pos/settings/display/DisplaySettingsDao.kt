/*
 * Room access for display settings kept per website. Insert writes a row, and the two queries read
 * it back either as a continuous stream or as a single optional result.
 */
package com.lorroza.android.commerce.pos.settings.display

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class DisplaySettingsDao {

    /**
     * REPLACE on the websiteId key turns insert into an upsert, keeping one row per website.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: DisplaySettingsEntity)

    /**
     * The Flowable emits again whenever the table changes.
     */
    @Query("SELECT * FROM ${DisplaySettingsEntity.TABLE_NAME} WHERE websiteId = :websiteId")
    abstract fun observeDisplaySettings(websiteId: String): Flowable<DisplaySettingsEntity>

    /**
     * The Maybe completes empty when no row matches the website.
     */
    @Query("SELECT * FROM ${DisplaySettingsEntity.TABLE_NAME} WHERE websiteId = :websiteId")
    abstract fun getDisplaySettings(websiteId: String): Maybe<DisplaySettingsEntity>
}
