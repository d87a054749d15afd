package com.lorroza.android.commerce.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's content type value.
 */
data class TrackerContentType(val value: String)
