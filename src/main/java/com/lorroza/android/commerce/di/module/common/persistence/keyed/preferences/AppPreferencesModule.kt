/*
 * Builds the app's SharedPreferences instances from the application context and wraps them in the
 * store and accessor types that the rest of the app injects. Each SharedPreferences binding is a
 * Singleton, so every wrapper built from the same qualifier shares one instance, while the
 * wrappers themselves are only Reusable and may be rebuilt. The LifetimePersistent and
 * SessionPersistent stores made here are the ones AppKeyedPersistenceModule rebinds to
 * PersistentStore. The Named qualifiers choose which of the remaining instances each accessor
 * receives.
 */
package com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.internal.MetaPreferenceAccessor
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.internal.SortPreferenceAccessor
import com.lorroza.android.commerce.util.SuppressStrictMode
import com.lorroza.android.core.keyed.LifetimePersistent
import com.lorroza.android.core.keyed.PreferencePersistentStore
import com.lorroza.android.core.keyed.SessionPersistent

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * These three values serve only as Named qualifier keys that tell the SharedPreferences bindings
 * apart. They are not file names, and being private they only have to stay consistent within this
 * module.
 */
private const val DEFAULT_PREFS_NAME = "AppPreferencesModule_default_shared"
private const val META_PREFS_NAME = "AppPreferencesModule_meta_shared"
private const val SORT_PREFS_NAME = "AppPreferencesModule_sort_shared"

/**
 * These are the file names on disk. Changing one makes the app read a different file, and values
 * saved under the old name are then no longer seen.
 */
private const val LIFETIME_PREFS_FILE_NAME = "lifetime_shared_preferences"
private const val SESSION_PREFS_FILE_NAME = "session_shared_preferences"
private const val LEGACY_META_PREFS_FILE_NAME = "meta_shared_preferences"
private const val LEGACY_SORT_PREFS_FILE_NAME = "sort_shared_preferences"

@Module
@InstallIn(SingletonComponent::class)
internal class AppPreferencesModule {

    @LifetimePersistent
    @Provides
    @Reusable
    internal fun provideLifetimePreferenceStore(@LifetimePersistent prefs: SharedPreferences): PreferencePersistentStore {
        return PreferencePersistentStore(prefs)
    }

    @SessionPersistent
    @Provides
    @Reusable
    internal fun provideSessionPreferenceStore(@SessionPersistent prefs: SharedPreferences): PreferencePersistentStore {
        return PreferencePersistentStore(prefs)
    }

    /**
     * Of the accessors, only this one receives AuthStore alongside its preferences. Its
     * preferences come from the default-preferences binding further down.
     */
    @Provides
    @Reusable
    internal fun provideLegacyPreferenceAccessor(
        @Named(DEFAULT_PREFS_NAME) prefs: SharedPreferences,
        authStore: AuthStore
    ): PreferenceAccessor {
        return PreferenceAccessor(prefs, authStore)
    }

    @Provides
    @Reusable
    internal fun provideMetaPreferenceAccessor(@Named(META_PREFS_NAME) prefs: SharedPreferences): MetaPreferenceAccessor {
        return MetaPreferenceAccessor(prefs)
    }

    @Provides
    @Reusable
    internal fun provideSortPreferenceAccessor(@Named(SORT_PREFS_NAME) prefs: SharedPreferences): SortPreferenceAccessor {
        return SortPreferenceAccessor(prefs)
    }

    /**
     * The lifetime and session bindings read distinct files, so data written through one store
     * never shows up in the other.
     */
    @SuppressStrictMode(reason = "Legacy Code")
    @LifetimePersistent
    @Provides
    @Singleton
    internal fun provideLifetimeScopedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(LIFETIME_PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    @SuppressStrictMode(reason = "Legacy Code")
    @SessionPersistent
    @Provides
    @Singleton
    internal fun provideSessionScopedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(SESSION_PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Unlike the other bindings, this one uses the framework's default preferences for the app,
     * not a file named in this module. Any other code that calls getDefaultSharedPreferences
     * therefore shares these contents.
     */
    @SuppressStrictMode(reason = "Legacy Code")
    @Provides
    @Singleton
    @Named(DEFAULT_PREFS_NAME)
    internal fun provideDefaultSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @SuppressStrictMode(reason = "Legacy Code")
    @Provides
    @Singleton
    @Named(META_PREFS_NAME)
    internal fun provideMetaSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(LEGACY_META_PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    @SuppressStrictMode(reason = "Legacy Code")
    @Provides
    @Singleton
    @Named(SORT_PREFS_NAME)
    internal fun provideSortSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(LEGACY_SORT_PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }
}
