/*
 * Reports memory-pressure callbacks from the platform. Every trim level is logged locally, and
 * levels in ERROR_LEVELS are also sent as an operational warning through the injected
 * OpEventLogger. Low-memory and configuration-change callbacks only call through to the
 * ComponentCallbacksStub defaults.
 */
package com.lorroza.android.squarespaceapp.util

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.res.Configuration
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.util.stubs.ComponentCallbacksStub
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Listens to [onTrimMemory] events.
 */
internal class TrimEventCallback(
    private val opEventLogger: OpEventLogger
): ComponentCallbacksStub {
    private val log = Logger(TrimEventCallback::class)
    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        // Levels in ERROR_LEVELS go to the error log and to the operational logger. Any other
        // level, such as TRIM_MEMORY_UI_HIDDEN, is only logged at info.
        if (ERROR_LEVELS.contains(level)) {
            log.error { "Trim Memory event received: $level" }
            opEventLogger.warn("native", "app", "appRun", "Low Memory Event: $level")
        } else {
            log.info { "Trim Memory event received: $level" }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
    }

    companion object {
        /**
         * These are the running-state and background-state trim levels that are treated as memory
         * pressure worth reporting.
         */
        private val ERROR_LEVELS = setOf(
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_CRITICAL,
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE
        )
    }
}
