package com.lorroza.android.features.persistence.room

import android.content.Context
import androidx.room.Room

/**
 * Provides all dependencies needed to initialize this module. Nothing outside of this module should
 * depend directly on this.
 */
internal class BuilderDependencyProvider {
  @Volatile
  private var database: RoomFeatureDatabase? = null

  /**
   * A version bump without a migration drops all tables, losing stored features.
   */
  private fun initDatabase(context: Context): RoomFeatureDatabase =
    Room.databaseBuilder(context, RoomFeatureDatabase::class.java, "lib-features")
      .fallbackToDestructiveMigration()
      .build()

  /**
   * Double-checked locking: the second null check inside the lock stops two threads that both saw
   * null from each building a database.
   */
  fun provideDatabase(context: Context): RoomFeatureDatabase =
    this.database ?: synchronized(this) {
      this.database ?: initDatabase(context).also { this.database = it }
    }

  fun provideDatabaseWrapper(database: RoomFeatureDatabase): RoomFeatureDatabaseWrapper =
    RoomFeatureDatabaseWrapper(database)
}
