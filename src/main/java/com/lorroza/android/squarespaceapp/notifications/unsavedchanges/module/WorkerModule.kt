package com.lorroza.android.squarespaceapp.notifications.unsavedchanges.module

import android.app.Application

import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

/**
 * Provides workers related objects
 */
@Module
class WorkerModule {

    /**
     * Prepares instance of WorkManager
     */
    @Provides
    fun providesWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)
}
