/*
 * Records app open and close events through the tracker once initialize has registered it with the
 * lifecycle monitor. Each event is sent in a new coroutine on the given scope. The open handler
 * stamps the time, and the close handler reports the whole seconds elapsed since that stamp.
 */
package com.lorroza.android.tracker2.apptrackers

import com.lorroza.android.commons.app.monitor.AppTransitionObserver
import com.lorroza.android.tracker2.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class AppTracker(
    private val tracker: Tracker,
    private val applicationLifecycleMonitor: ApplicationLifecycleMonitor,
    private val scope: CoroutineScope,
    private val trackerAppLabel: String,
    private val clock: Clock = SystemClock(),
) : AppTransitionObserver {

    /**
     * Starts at construction time, so a close that arrives before any open measures from
     * construction.
     */
    private var lastForegroundTime = clock.currentTimeInMillis

    fun initialize() {
        applicationLifecycleMonitor.registerForAppTransitions(this)
    }

    override fun onAppForegrounded() {
        scope.launch {
            lastForegroundTime = clock.currentTimeInMillis
            tracker.track(
                eventSchema = "MobileAppCore",
                actor = "user",
                action = "open",
                objectType = "app",
                eventName = "user_open_app",
                productArea = trackerAppLabel,
            )
        }
    }

    override fun onAppBackgrounded() {
        scope.launch {
            // The duration is truncated to whole seconds, so 90,500 ms since the last open gives
            // 90.
            tracker.track(
                eventSchema = "MobileAppCore",
                actor = "user",
                action = "close",
                objectType = "app",
                eventName = "user_close_app",
                productArea = trackerAppLabel,
                eventSpecificAttributes = mapOf("duration_seconds" to TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeInMillis - lastForegroundTime)),
            )
        }
    }
}
