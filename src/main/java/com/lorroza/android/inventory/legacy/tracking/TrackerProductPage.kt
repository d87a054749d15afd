package com.lorroza.android.inventory.legacy.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's product page value.
 */
data class TrackerProductPage(val value: String)
