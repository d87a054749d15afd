/*
 * Hilt wiring for the tracker's internals in the singleton component. Its bindings chain the Room
 * database into the DAO, then into the queue repository. It also binds an OkHttp-based event
 * processor and a Gson converter. Only the database is scoped, so the DAO, repository, processor
 * and converter are rebuilt for every injection. OkHttpClient and Gson arrive as Providers and are
 * fetched lazily inside lambdas, so assertNotMainThread runs when they are first used rather than
 * when the graph is built.
 */
package com.lorroza.android.tracker2.di

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.lorroza.android.tracker2.TrackerErrorHandler
import com.lorroza.android.tracker2.TrackerEventProcessor
import com.lorroza.android.tracker2.convertor.Converter
import com.lorroza.android.tracker2.convertor.GsonEventConverterImpl
import com.lorroza.android.tracker2.model.TrackingEnvironmentInfo
import com.lorroza.android.tracker2.queue.EventQueueDao
import com.lorroza.android.tracker2.queue.OkHttpTrackerEventProcessorImpl
import com.lorroza.android.tracker2.queue.RoomQueueDatabase
import com.lorroza.android.tracker2.queue.RoomTrackerQueueRepoImpl
import com.lorroza.android.tracker2.queue.TrackerQueueRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object TrackerInternalModule {

    @Provides
    @Singleton
    @JvmName("providesTrackingDb\$lib_tracker2_release")
    internal fun providesTrackingDb(context: Application): RoomQueueDatabase {
        assertNotMainThread()
        // fallbackToDestructiveMigration makes Room drop and recreate the tables on a schema
        // version change with no migration, so any queued, unsent events are lost.
        val database = Room.databaseBuilder(
            context.applicationContext,
            RoomQueueDatabase::class.java,
            "event_track_db"
        ).fallbackToDestructiveMigration().build()

        return database
    }

    @Provides
    @JvmName("providesQueueDao\$lib_tracker2_release")
    internal fun providesQueueDao(db: RoomQueueDatabase): EventQueueDao =
        db.getQueueDao()

    @Provides
    @JvmName("providesQueue\$lib_tracker2_release")
    internal fun providesQueue(queueDao: EventQueueDao): TrackerQueueRepo =
        RoomTrackerQueueRepoImpl(queueDao)

    /**
     * Each provideClient call runs assertNotMainThread and then asks the Provider again for the
     * qualified client, on whatever thread the processor uses at that moment.
     */
    @Provides
    @JvmName("providesProcessor\$lib_tracker2_release")
    internal fun providesProcessor(
        trackingUrl: HttpUrl,
        errorHandler: TrackerErrorHandler,
        dispatcher: CoroutineDispatcher,
        @OkHttpClientForTracker okHttpClient: Provider<OkHttpClient>
    ): TrackerEventProcessor =
        OkHttpTrackerEventProcessorImpl(trackingUrl, dispatcher,
            log = { errorHandler.d(it) },
            provideClient = { assertNotMainThread(); okHttpClient.get() })

    /**
     * The Gson lambda is invoked inside the converter's withContext(dispatcher) block, so the
     * check and Provider.get happen on that dispatcher.
     */
    @Provides
    @JvmName("providesConverter\$lib_tracker2_release")
    internal fun providesConverter(
        provideGson: Provider<Gson>,
        deviceInfoTracking: TrackingEnvironmentInfo?,
        dispatcher: CoroutineDispatcher
    ): Converter =
        GsonEventConverterImpl(deviceInfoTracking, provideGson = { assertNotMainThread(); provideGson.get() }, dispatcher)
}
