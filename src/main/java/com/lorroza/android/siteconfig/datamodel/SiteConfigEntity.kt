package com.lorroza.android.siteconfig.datamodel

import com.lorroza.android.siteconfig.db.TimestampEntity

/**
 * Stored in the config table under its siteId, with timestamps from TimestampEntity.
 */
data class SiteConfigEntity(
  var siteId: String,
  var siteConfig: SiteConfig,
) : TimestampEntity() {

  companion object {
    const val TABLE_NAME = "config"
    const val COLUMN_SITE_ID = "siteId"
  }
}
