package com.lorroza.android.commerce.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's object type value.
 */
data class TrackerObjectType(val value: String)
