/*
 * Dagger module that builds one Room CacheDatabase per component and serves both DAOs from that
 * shared instance.
 */
package com.lorroza.android.siteconfig.db.di

import android.app.Application
import androidx.room.Room
import com.lorroza.android.siteconfig.db.AchievementStoreDao
import com.lorroza.android.siteconfig.db.CacheDatabase
import com.lorroza.android.siteconfig.db.SiteConfigDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

  companion object {
    private const val DB_NAME_CACHE = "siteconfig-database-cache"
  }

  @Provides
  @Singleton
  fun providesCacheDatabase(context: Application): CacheDatabase {
    // With destructive fallback, a version change that has no migration drops and recreates the
    // tables, so cached rows are lost rather than the app crashing.
    return Room
        .databaseBuilder(context, CacheDatabase::class.java, DB_NAME_CACHE)
        .fallbackToDestructiveMigration()
        .build()
  }

  /**
   * This binding is unscoped, so each injection asks the singleton database for its DAO.
   */
  @Provides
  fun providesSiteConfigDao(appDatabase: CacheDatabase): SiteConfigDao =
      appDatabase.siteConfigDao()

  @Provides
  fun providesAchievementStoreDao(appDatabase: CacheDatabase): AchievementStoreDao =
    appDatabase.achievementStoreDao()
}
