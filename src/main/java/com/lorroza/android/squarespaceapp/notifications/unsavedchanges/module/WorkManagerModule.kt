/*
 * Dagger bindings for WorkManager. The Configuration installs DaggerAwareWorkerFactory as the
 * worker factory, and WorkInitializationHelper receives that Configuration along with the
 * Application.
 */
package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module

import android.app.Application

import androidx.work.Configuration
import androidx.work.WorkManager

import com.lorroza.android.squarespaceapp.WorkInitializationHelper
import com.lorroza.android.work.DaggerAwareWorkerFactory

import dagger.Module
import dagger.Provides

@Module
class WorkManagerModule {
    /**
     * Unscoped, but WorkManager.getInstance returns the process-wide WorkManager.
     */
    @Provides
    fun providesWorkManager(application: Application): WorkManager =
        WorkManager.getInstance(application)

    @Provides
    fun providesWorkInitializationHelper(
        application: Application,
        config: Configuration
    ): WorkInitializationHelper {
        return WorkInitializationHelper(application, config)
    }

    /**
     * A new Configuration is built on each request, since this binding has no scope.
     */
    @Provides
    fun providesWorkManagerConfiguration(
        daggerAwareWorkerFactory: DaggerAwareWorkerFactory
    ): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(daggerAwareWorkerFactory)
            .build()
    }
}
