/*
 * Builds the app-level analytics trackers as Dagger singletons, each given the same Tracker,
 * application coroutine scope and app label from ApplicationInfo. One ApplicationLifecycleMonitor
 * is built from the Application and shared by the AppTracker and by the SessionManager behind the
 * SessionTracker. The update and installation trackers keep their state in one private preferences
 * file and get the IO dispatcher for their work.
 */
package com.lorroza.android.squarespaceapp.business.module

import android.app.Application
import android.content.Context
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.squarespaceapp.di.IoDispatcher
import com.lorroza.android.threading.di.ApplicationScope
import com.lorroza.android.tracker2.Tracker
import com.lorroza.android.tracker2.apptrackers.AppTracker
import com.lorroza.android.tracker2.apptrackers.ApplicationLifecycleMonitor
import com.lorroza.android.tracker2.apptrackers.InstallationTracker
import com.lorroza.android.tracker2.apptrackers.SessionManager
import com.lorroza.android.tracker2.apptrackers.SessionTracker
import com.lorroza.android.tracker2.apptrackers.UpdateTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Modules that provide [com.lorroza.android.tracker2.apptrackers] objects.
 */
@Module
internal class AppTrackersModule {
    companion object {
        /**
         * Name of the SharedPreferences file handed to both UpdateTracker and InstallationTracker;
         * renaming it points both at a different, initially empty file, so state saved under the
         * old name is no longer seen.
         */
        private const val TRACKER2_PREFERENCES_NAME = "sqspTracker2Preferences"
    }

    /**
     * Takes the singleton ApplicationLifecycleMonitor from provideApplicationLifecycleMonitor, so
     * this tracker and the SessionTracker's SessionManager hold the same monitor instance.
     */
    @Provides
    @Singleton
    fun provideAppTracker(
        applicationLifecycleMonitor: ApplicationLifecycleMonitor,
        appInfo: ApplicationInfo,
        tracker2: Tracker,
        @ApplicationScope scope: CoroutineScope,
        ): AppTracker = AppTracker(
        tracker = tracker2,
        applicationLifecycleMonitor = applicationLifecycleMonitor,
        scope = scope,
        trackerAppLabel = appInfo.appLabel
    )

    /**
     * versionCode is converted with toLong() to the Long the tracker takes, and MODE_PRIVATE keeps
     * the preferences file readable only by this app.
     */
    @Provides
    @Singleton
    fun provideUpdateTracker(
        application: Application,
        appInfo: ApplicationInfo,
        tracker2: Tracker,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope
    ): UpdateTracker =
        UpdateTracker(
            tracker = tracker2,
            sharedPreferences = application.getSharedPreferences(
                TRACKER2_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            ),
            dispatcher = ioDispatcher,
            versionCode = appInfo.versionCode.toLong(),
            scope = scope,
            trackerAppLabel = appInfo.appLabel
        )

    /**
     * Opens the same preferences name as UpdateTracker; Android returns one SharedPreferences
     * instance per name within a process, so both trackers read and write the same store.
     */
    @Provides
    @Singleton
    fun provideInstallationTracker(
        application: Application,
        appInfo: ApplicationInfo,
        tracker2: Tracker,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationScope scope: CoroutineScope
    ): InstallationTracker =
        InstallationTracker(
            tracker = tracker2,
            sharedPreferences = application.getSharedPreferences(
                TRACKER2_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            ),
            coroutineDispatcher = ioDispatcher,
            scope = scope,
            trackerAppLabel = appInfo.appLabel
        )

    @Provides
    @Singleton
    fun provideSessionTracker(
        applicationLifecycleMonitor: ApplicationLifecycleMonitor,
        appInfo: ApplicationInfo,
        tracker2: Tracker,
        @ApplicationScope scope: CoroutineScope
    ): SessionTracker =
        SessionTracker(
            tracker = tracker2,
            sessionManager = SessionManager(applicationLifecycleMonitor),
            scope = scope,
            trackerAppLabel = appInfo.appLabel
        )

    @Provides
    @Singleton
    fun provideApplicationLifecycleMonitor(application: Application): ApplicationLifecycleMonitor =
        ApplicationLifecycleMonitor(application)
}
