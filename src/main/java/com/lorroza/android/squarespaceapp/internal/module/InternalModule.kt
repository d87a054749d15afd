/*
 * Dagger module that supplies four private SharedPreferences files, told apart by name qualifiers,
 * plus app-wide service singletons built from the Application. FileCacher depends on the
 * FileAccessProvider bound here. Because both are singletons, the cacher shares the one provider
 * instance that other consumers see. The OpEventLogger that both receive must be bound in another
 * module. CookieManager is unscoped, but each injection gets the instance returned by
 * CookieManager.getInstance.
 */
package com.lorroza.android.squarespaceapp.internal.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.webkit.CookieManager

import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.files.storage.FileCacher
import com.lorroza.android.squarespaceapp.util.AssetProvider
import com.lorroza.android.squarespaceapp.util.InternalStorageProvider
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides shared preference stores and internal services.
 */
@Module
class InternalModule {

    /**
     * The Named qualifier keeps the four SharedPreferences bindings apart; without it Dagger would
     * report duplicate bindings of the same type.
     */
    @Provides
    @Named(GENERAL_STORE)
    @JvmName("provideGeneralStoreSharedPrefs\$SquarespaceApp_release")
    internal fun provideGeneralStoreSharedPrefs(application: Application): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app; the same name always opens the
        // same file.
        return application.getSharedPreferences(GENERAL_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(USER_STORE)
    @JvmName("provideLoggedInStoreSharedPrefs\$SquarespaceApp_release")
    internal fun provideLoggedInStoreSharedPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(USER_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(META_STORE)
    @JvmName("provideMetaStoreSharedPrefs\$SquarespaceApp_release")
    internal fun provideMetaStoreSharedPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(META_STORE, Context.MODE_PRIVATE)
    }

    @Provides
    @Named(AUTH_STORE)
    @JvmName("provideAuthSharedPrefs\$SquarespaceApp_release")
    internal fun provideAuthSharedPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(AUTH_STORE, Context.MODE_PRIVATE)
    }

    /**
     * Singleton scope means one connector wraps the system ConnectivityManager for the whole
     * component.
     */
    @Provides
    @Singleton
    fun providesNetworkConnector(application: Application): NetworkConnector =
        NetworkConnector(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Provides
    @Singleton
    fun providesInternalStorageProvider(application: Application): InternalStorageProvider =
        InternalStorageProvider(application)

    @Provides
    @Singleton
    fun providesAssetProvider(application: Application): AssetProvider =
        AssetProvider(application)

    /**
     * Shares the singleton FileAccessProvider below, so cached files and direct file access go
     * through the same instance.
     */
    @Singleton
    @Provides
    fun providesFileCacher(fileAccessProvider: FileAccessProvider, opEventLogger: OpEventLogger): FileCacher =
        FileCacher(fileAccessProvider, opEventLogger = opEventLogger)

    @Singleton
    @Provides
    fun providesFileAccessProvider(application: Application, opEventLogger: OpEventLogger): FileAccessProvider =
        FileAccessProvider(application, opEventLogger)

    @Provides
    fun providesCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Each constant is both the Dagger qualifier and the on-disk preferences file name. Renaming
     * one would switch consumers to a new, empty file.
     */
    companion object {
        const val GENERAL_STORE = "general_store"
        const val USER_STORE = "user_store"
        const val META_STORE = "meta_store"
        const val AUTH_STORE = "auth_store"
    }
}
