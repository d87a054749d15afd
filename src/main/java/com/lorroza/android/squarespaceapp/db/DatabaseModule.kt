/*
 * Dagger module that builds both Room databases once per component and exposes their DAOs for
 * injection. The cache database is opened with destructive fallback, so its contents are
 * disposable, while the preferences database keeps user data across upgrades. Each DAO provider
 * takes the singleton database as input, so all DAOs it yields share the same open database.
 */
package com.lorroza.android.squarespaceapp.db

import android.app.Application
import androidx.room.Room
import com.lorroza.android.sitelist.db.SitesListDao
import com.lorroza.android.squarespaceapp.db.blog.BlogPostDao
import com.lorroza.android.squarespaceapp.db.editor.UnsavedStateDao
import com.lorroza.android.squarespaceapp.db.event.EventItemDao
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageDao
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageDao
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun providesCacheDatabase(application: Application): CacheDatabase {
        return Room.databaseBuilder(application, CacheDatabase::class.java, DB_NAME_CACHE)
            // no migrations are provided, so there's no use to keeping things around
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun providesPreferencesDatabase(application: Application): PreferencesDatabase {
        // With no destructive fallback and no migrations, raising the PreferencesDatabase version
        // makes Room throw on open instead of wiping unsaved editor state.
        return Room.databaseBuilder(application, PreferencesDatabase::class.java, DB_NAME_PREFERENCES)
            .build()
    }

    @Provides
    fun providesBlogPostDao(appDatabase: CacheDatabase): BlogPostDao {
        return appDatabase.blogPostDao()
    }

    @Provides()
    fun providesSitesListDao(appDatabase: CacheDatabase): SitesListDao {
        return appDatabase.sitesListDao()
    }

    @Provides()
    fun providesRecycleBinPageDao(appDatabase: CacheDatabase): RecycleBinPageDao {
        return appDatabase.recycleBinPageDao()
    }

    @Provides()
    fun providesTrafficOverviewDao(appDatabase: CacheDatabase): TrafficOverviewDao {
        return appDatabase.trafficOverviewDao()
    }

    /**
     * Unlike the other DAOs, this one comes from the preferences database, so it survives cache
     * wipes.
     */
    @Provides
    fun providesUnsavedStateDao(unsavedDatabase: PreferencesDatabase): UnsavedStateDao {
        return unsavedDatabase.unsavedStateDao()
    }

    @Provides
    fun providesEventItemsDao(appDatabase: CacheDatabase): EventItemDao {
        return appDatabase.eventItemDao()
    }

    @Provides
    fun providesFeatureMessageDao(appDatabase: CacheDatabase): HiddenFeatureMessageDao {
        return appDatabase.hiddenFeatureMessageDao()
    }

    /**
     * These strings are the on-disk database file names; renaming one opens a new empty file.
     */
    companion object {
        private const val DB_NAME_CACHE = "squarespace-database-cache"
        private const val DB_NAME_PREFERENCES = "squarespace-database-preferences"
    }
}
