package com.lorroza.android.commerce.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's product area value.
 */
data class TrackerProductArea(val value: String)
