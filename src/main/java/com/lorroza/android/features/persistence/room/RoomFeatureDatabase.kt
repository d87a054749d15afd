/*
 * Room schema of the feature and override tables at version 1. The builder migrates destructively,
 * so a version bump wipes stored rows.
 */
package com.lorroza.android.features.persistence.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [
    RoomFeatureEntity::class,
    RoomFeatureOverrideEntity::class
],
    version = 1)
abstract class RoomFeatureDatabase : RoomDatabase() {
    abstract fun featureDao(): RoomFeatureDao
    abstract fun featureOverrideDao(): RoomFeatureOverrideDao
}
