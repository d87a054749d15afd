package com.lorroza.android.tracker.operational

import android.util.Log

/**
 * Writes each operational event to Logcat, under the event's name, with its attributes.
 */
class LogcatTracker : OperationalTracker {

    override fun track(operationalEvent: OperationalEvent) {
        Log.d(TAG, "${operationalEvent.name} ${operationalEvent.attributes}")
    }

    companion object {
        private const val TAG = "OperationalEvent"
    }
}
