/*
 * Provides the public Tracker as a RoomTrackerImpl. The tracker pulls its queue repository and
 * converter lazily from Providers and hands each new event id to a WorkManagerTrackerService. That
 * service's messages go to errorHandler.d. The binding is unscoped, so every injection builds a
 * new tracker and its own WorkManagerTrackerService.
 */
package com.lorroza.android.tracker2.di

import android.app.Application
import com.lorroza.android.tracker2.Tracker
import com.lorroza.android.tracker2.TrackerErrorHandler
import com.lorroza.android.tracker2.convertor.Converter
import com.lorroza.android.tracker2.queue.RoomTrackerImpl
import com.lorroza.android.tracker2.queue.TrackerQueueRepo
import com.lorroza.android.tracker2.workmanager.WorkManagerTrackerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object TrackerLibModule {

    /**
     * Each call of the repo or converter lambda asks its Provider again. Because providesConverter
     * and providesQueue are unscoped, each call yields a fresh instance, and the converter lambda
     * also runs assertNotMainThread.
     */
    @Provides
    fun providesTracker(
        application: Application,
        provideConvertor: Provider<Converter>,
        trackerRepo: Provider<TrackerQueueRepo>,
        errorHandler: TrackerErrorHandler,
        dispatcher: CoroutineDispatcher
    ): Tracker {
        // Create an instance of WorkManagerTrackerService
        val workManagerTrackerService = WorkManagerTrackerService(application)
        // Return an instance of RoomTrackerImpl with the created workManagerTrackerService instance
        return RoomTrackerImpl(
            provideQueueRepo = { trackerRepo.get() },
            dispatcher = dispatcher,
            providesConverter = { assertNotMainThread(); provideConvertor.get() },
            onNewEvent = { id -> workManagerTrackerService.onNewWork(id) { errorHandler.d(it) } }
        )
    }
}
