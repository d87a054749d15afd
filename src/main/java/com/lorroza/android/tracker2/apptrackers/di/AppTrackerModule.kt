/*
 * Dagger module that supplies the SessionManager binding, built from an
 * ApplicationLifecycleMonitor created around the injected Application.
 */
package com.lorroza.android.tracker2.apptrackers.di

import android.app.Application
import com.lorroza.android.tracker2.apptrackers.ApplicationLifecycleMonitor
import com.lorroza.android.tracker2.apptrackers.SessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppTrackerModule {

    @Provides
    @Singleton
    fun providesSessionManager(application: Application): SessionManager =
        // Create a SessionManager instance with ApplicationLifecycleMonitor
        SessionManager(ApplicationLifecycleMonitor(application))
}
