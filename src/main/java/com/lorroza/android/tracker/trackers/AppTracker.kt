/*
 * Reports app open and close events under the core schema once initialize registers this object
 * for app transitions. Each foregrounding stamps the current time, and each backgrounding reports
 * the whole seconds elapsed since that stamp.
 */
package com.lorroza.android.tracker.trackers

import com.lorroza.android.commons.app.monitor.AppTransitionObserver
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.schemas.MobileAppCoreSchema
import java.util.concurrent.TimeUnit

private const val VAL_OBJECT_TYPE = "app"

private val VAL_SCHEMA = MobileAppCoreSchema

/**
 * Tracks when a user foregrounds or backgrounds the app.
 */
@Suppress("MemberVisibilityCanBePrivate")
class AppTracker(
    private val tracker: Tracker,
    private val clock: Clock,
    private val applicationLifecycleMonitor: ApplicationLifecycleMonitor
) : AppTransitionObserver {
    /**
     * Supplies a Clock that reads system time when no clock is passed in.
     */
    @Suppress("unused")
    constructor(
        tracker: Tracker,
        applicationLifecycleMonitor: ApplicationLifecycleMonitor
    ) : this(tracker, Clock(), applicationLifecycleMonitor)

    /**
     * Starts at construction time, so a background before any foreground measures from when this
     * object was built.
     */
    private var lastForegroundTime = clock.currentTimeInMillis

    fun initialize() {
        applicationLifecycleMonitor.registerForAppTransitions(this)
    }

    override fun onAppForegrounded() {
        lastForegroundTime = clock.currentTimeInMillis
        tracker.track(VAL_SCHEMA,
                "user",
                "open",
                VAL_OBJECT_TYPE)
    }

    /**
     * The duration truncates toward zero: 90,500 ms since the last foreground gives
     * duration_seconds 90.
     */
    override fun onAppBackgrounded() {
        tracker.track(VAL_SCHEMA,
                "user",
                "close",
                VAL_OBJECT_TYPE,
                eventSpecificAttributes = mapOf("duration_seconds" to
                        TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeInMillis - lastForegroundTime)))
    }
}
