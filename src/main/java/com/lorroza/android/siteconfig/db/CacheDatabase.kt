/*
 * Declares the Room cache database that holds the site config and achievement tables. It registers
 * SiteConfigTypeConverters for column conversion and exposes one DAO accessor per table.
 */
package com.lorroza.android.siteconfig.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorroza.android.siteconfig.datamodel.AchievementEntity
import com.lorroza.android.siteconfig.datamodel.SiteConfigEntity

@Database(
  entities = [
    SiteConfigEntity::class,
    AchievementEntity::class
  ],
  version = 1,
  exportSchema = false
)
@TypeConverters(
  SiteConfigTypeConverters::class
)
abstract class CacheDatabase : RoomDatabase() {
  abstract fun siteConfigDao(): SiteConfigDao
  abstract fun achievementStoreDao(): AchievementStoreDao
}
