/*
 * Declares the Room cache database. Seven entity tables share one schema at version 19, and each
 * DAO accessor gives typed access to one cached feature. Room generates the concrete class, and
 * DatabaseModule builds the single instance and hands out each DAO for injection.
 */
package com.lorroza.android.squarespaceapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorroza.android.sitelist.db.SitesListDao
import com.lorroza.android.sitelist.db.SitesListEntity
import com.lorroza.android.sitelist.db.SitesListTypeConverters
import com.lorroza.android.squarespaceapp.db.blog.BlogPostDao
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.db.event.EventItemDao
import com.lorroza.android.squarespaceapp.db.event.EventItemEntity
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageDao
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageEntity
import com.lorroza.android.squarespaceapp.db.messaging.MessagingPushEntity
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageDao
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewEntity
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewDao

/**
 * Changing any listed entity requires raising the version. Because the builder falls back to
 * destructive migration, opening an older file then drops all cached rows rather than failing.
 */
@Database(
    entities = [
        BlogPostEntity::class,
        RecycleBinPageEntity::class,
        SitesListEntity::class,
        TrafficOverviewEntity::class,
        MessagingPushEntity::class,
        EventItemEntity::class,
        HiddenFeatureMessageEntity::class
    ],
    version = 19
)
/**
 * The site list converters apply to every entity and DAO in this database.
 */
@TypeConverters(SitesListTypeConverters::class)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun blogPostDao(): BlogPostDao
    abstract fun sitesListDao(): SitesListDao
    abstract fun recycleBinPageDao(): RecycleBinPageDao
    abstract fun trafficOverviewDao(): TrafficOverviewDao
    abstract fun eventItemDao(): EventItemDao
    abstract fun hiddenFeatureMessageDao(): HiddenFeatureMessageDao
}
