/*
 * Room access for a website's Square settings, its cached locations and its selected location.
 * Reads come through one observable query; inserts replace rows whose key already exists, and the
 * delete queries clear one website's locations or selection.
 */
package com.lorroza.android.commerce.pos.settings.square

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
abstract class SquareSettingsDao {

    /**
     * Runs in a transaction so the settings row and the rows loaded with it are read consistently;
     * Room re-emits when the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM SQUARE_SETTINGS WHERE websiteId = :websiteId")
    abstract fun observeSquareSettings(websiteId: String): Flowable<SquareSettingsWithLocations>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(settingsEntity: SquareSettingsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(selectedLocationEntity: SelectedLocationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(squareLocationEntities: List<SquareLocationEntity>)

    @Query("DELETE FROM $SELECTED_LOCATION WHERE websiteId = :websiteId")
    abstract fun deleteSelectedLocationForWebsiteId(websiteId: String)

    @Query("DELETE FROM $LOCATIONS WHERE websiteId = :websiteId")
    abstract fun deleteLocationsForWebsiteId(websiteId: String)

    companion object {
        const val SELECTED_LOCATION = "selected_square_location"
        const val LOCATIONS = "square_locations"
    }
}
