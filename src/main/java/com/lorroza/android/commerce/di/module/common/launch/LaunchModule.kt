/*
 * Wires launch-type tracking: a build config, a SharedPreferences-backed store and a pre-tracker
 * checker feed one singleton LaunchTypeTracker. Hilt resolves the chain from prefs to store to
 * tracker by type and by the LAUNCH_PREFS name.
 */
package com.lorroza.android.commerce.di.module.common.launch

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.lorroza.android.commerce.common.config.BuildConfigProvider
import com.lorroza.android.commerce.common.launch.LaunchTypePreTrackerChecker
import com.lorroza.android.commerce.common.launch.LaunchTypeStore
import com.lorroza.android.commerce.common.launch.LaunchTypeTracker

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class LaunchModule {

    @Provides
    @Singleton
    fun provideBuildConfigProvider(): BuildConfigProvider = object :
        BuildConfigProvider {
        // The version code and debuggable flag are fixed constants, not read from the generated
        // build config.
        override val versionCode: Int = APPLICATION_VERSION_CODE

        override val isDebuggable: Boolean = false
    }

    @Provides
    @Singleton
    fun provideLaunchTypeTracker(
        configurationProvider: BuildConfigProvider,
        store: LaunchTypeStore,
        preTrackerChecker: LaunchTypePreTrackerChecker
    ): LaunchTypeTracker {
        return LaunchTypeTracker(configurationProvider, store, preTrackerChecker)
    }

    /**
     * Unscoped, so getSharedPreferences runs on each request; Android returns the same object for
     * the same name within a process.
     */
    @Named(LAUNCH_PREFS)
    @Provides
    fun provideSessionSharedPrefs(analyticsApplication: Application): SharedPreferences {
        return analyticsApplication.getSharedPreferences(
            LAUNCH_PREFS, Context.MODE_PRIVATE
        )
    }

    /**
     * Reusable lets Dagger either cache the store or create it again, so callers must not rely on
     * getting one instance.
     */
    @Reusable
    @Provides
    fun provideStore(@Named(LAUNCH_PREFS) store: SharedPreferences): LaunchTypeStore {
        return LaunchTypeStore(store)
    }

    @Reusable
    @Provides
    fun providePreTrackerChecker(@ApplicationContext context: Context): LaunchTypePreTrackerChecker {
        return LaunchTypePreTrackerChecker(context)
    }
}

/**
 * This is both the name of the private preferences file and the qualifier that ties the prefs
 * provider to provideStore.
 */
private const val LAUNCH_PREFS = "LaunchModule_default_shared"
private const val APPLICATION_VERSION_CODE = 1
