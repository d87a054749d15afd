package com.lorroza.android.commerce.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's mode value.
 */
data class TrackerMode(val value: String)
