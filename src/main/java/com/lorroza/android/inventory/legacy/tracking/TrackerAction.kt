package com.lorroza.android.inventory.legacy.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's action value.
 */
data class TrackerAction(val value: String)
