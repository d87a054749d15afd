/*
 * Declares the Room queries for the per-user feature table: reads come back as RxJava Singles,
 * while insert, delete and clear are plain blocking calls that callers must run off the main
 * thread.
 */
package com.lorroza.android.features.persistence.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RoomFeatureDao {
  @Query("SELECT * FROM ${RoomFeatureEntity.TABLE_NAME} ORDER BY ${RoomFeatureEntity.COLUMN_USER}")
  fun getAll(): Single<List<RoomFeatureEntity>>

  /**
   * With no matching row, Room's Single fails with EmptyResultSetException rather than emitting
   * null.
   */
  @Query("SELECT * FROM ${RoomFeatureEntity.TABLE_NAME} WHERE ${RoomFeatureEntity.COLUMN_NAME} = :name AND ${RoomFeatureEntity.COLUMN_USER} = :userId LIMIT 1")
  fun findByNameAndUser(name:String, userId:String): Single<RoomFeatureEntity>

  /**
   * A row with the same user and name is replaced, so each refresh stores the newer values.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(features: List<RoomFeatureEntity>)

  @Delete
  fun delete(features: List<RoomFeatureEntity>)

  @Query("DELETE FROM ${RoomFeatureEntity.TABLE_NAME}")
  fun clear()
}
