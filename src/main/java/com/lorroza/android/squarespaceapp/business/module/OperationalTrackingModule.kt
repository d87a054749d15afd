/*
 * Wires operational event tracking: a FirebaseTracker built from the Application and an
 * OpEventMetadataStore serves as the OperationalTracker, and DefaultOpEventLogger combines it with
 * the app's CrashReporter acting as crash log listener. Both are singletons, so every
 * OpEventLogger user shares one tracker.
 */
package com.lorroza.android.squarespaceapp.business.module

import android.app.Application
import com.lorroza.android.tracker.crashreporting.CrashLogListener
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker.operational.OpEventMetadataStore
import com.lorroza.android.tracker.operational.OperationalTracker
import com.lorroza.android.tracker.operational.firebase.FirebaseTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class OperationalTrackingModule {

    @Provides
    @Singleton
    fun providesOpEventLogger(
        opEventTracker: OperationalTracker,
        crashReporter: CrashReporter
    ): OpEventLogger {
        // The injected CrashReporter is cast to CrashLogListener, so whatever is bound as
        // CrashReporter must implement that interface or the cast throws ClassCastException.
        return DefaultOpEventLogger(
            opEventTracker = opEventTracker,
            crashLogListener = crashReporter as CrashLogListener
        )
    }


    @Singleton
    @Provides
    internal fun providesOpEventTracker(
        application: Application,
        opEventMetadataStore: OpEventMetadataStore
    ): OperationalTracker {
        // Binds OperationalTracker to FirebaseTracker, using the Application as its Context so the
        // tracker holds no Activity.
        return FirebaseTracker(
            context = application,
            opEventMetadataStore = opEventMetadataStore
        )
    }

}
