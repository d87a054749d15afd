/*
 * Single-method sink for operational events, implemented here by `FirebaseTracker`.
 */
package com.lorroza.android.tracker.operational

interface OperationalTracker {
    fun track(operationalEvent: OperationalEvent)
}
