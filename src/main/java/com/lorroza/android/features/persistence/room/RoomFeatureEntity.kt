/*
 * Room row for one feature value per user, keyed on the pair of user and name columns.
 */
package com.lorroza.android.features.persistence.room

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = RoomFeatureEntity.TABLE_NAME, primaryKeys = [
  RoomFeatureEntity.COLUMN_USER,
  RoomFeatureEntity.COLUMN_NAME
])
data class RoomFeatureEntity(
  @ColumnInfo(name = COLUMN_USER)
  val userId: String,
  @ColumnInfo(name = COLUMN_NAME)
  val name: String,
  @ColumnInfo(name = COLUMN_VALUE)
  val value: String,
  @ColumnInfo(name = COLUMN_SEGMENT_NAME)
  val segmentName: String
) {
  /**
   * These names feed both the table schema and the DAO query strings, so renaming one changes
   * both.
   */
  companion object {
    const val TABLE_NAME = "features"
    const val COLUMN_USER = "user_identifier"
    const val COLUMN_NAME = "name"
    const val COLUMN_VALUE = "value"
    const val COLUMN_SEGMENT_NAME = "segment_name"
  }
}
