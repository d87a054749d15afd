package com.lorroza.android.inventory.legacy.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's object type value.
 */
data class TrackerObjectType(val value: String)
