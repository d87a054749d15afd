package com.lorroza.android.inventory.legacy.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's object identifier value.
 */
data class TrackerObjectIdentifier(val value: String)
