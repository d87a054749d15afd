/*
 * Declares Room access to the override table. getAll reads overrides sorted by name as a Single,
 * while insert, delete and clear are blocking calls.
 */
package com.lorroza.android.features.persistence.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RoomFeatureOverrideDao {
    @Query("SELECT * FROM ${RoomFeatureOverrideEntity.TABLE_NAME} ORDER BY ${ RoomFeatureOverrideEntity.COLUMN_NAME}")
    fun getAll(): Single<List<RoomFeatureOverrideEntity>>

    /**
     * A feature overridden again gets the new value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(features: List<RoomFeatureOverrideEntity>)

    /**
     * Rows are matched on the override entity's primary key, not on every field.
     */
    @Delete
    fun delete(features: List<RoomFeatureOverrideEntity>)

    @Query("DELETE FROM ${RoomFeatureOverrideEntity.TABLE_NAME}")
    fun clear()
}
