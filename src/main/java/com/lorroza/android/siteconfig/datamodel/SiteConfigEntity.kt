package com.lorroza.android.siteconfig.datamodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.siteconfig.db.TimestampEntity

/**
 * Stored in the site_config table under its websiteId, with timestamps from TimestampEntity.
 */
@Entity(tableName = SiteConfigEntity.TABLE_NAME)
data class SiteConfigEntity(
  @PrimaryKey
  @ColumnInfo(name = COLUMN_SITE_ID)
  var websiteId: String,
  var siteConfig: SiteConfig,
) : TimestampEntity() {

  companion object {
    const val TABLE_NAME = "site_config"
    const val COLUMN_SITE_ID = "site_id"
  }
}
