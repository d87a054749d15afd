/*
 * Room entity that stores one override as a name and a string value, with the name as primary key.
 * A second insert of the same name therefore conflicts with the first row unless the insert
 * replaces it.
 */
package com.lorroza.android.features.persistence.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per feature name.
 */
@Entity(tableName = RoomFeatureOverrideEntity.TABLE_NAME)
data class RoomFeatureOverrideEntity(
  @PrimaryKey
  @ColumnInfo(name = COLUMN_NAME)
  val name: String,
  @ColumnInfo(name = COLUMN_VALUE)
  val value: String
) {
  companion object {
    const val TABLE_NAME = "feature_overrides"
    const val COLUMN_NAME = "name"
    const val COLUMN_VALUE = "value"
  }
}
