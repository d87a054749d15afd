package com.lorroza.android.commerce.tracking

/**
 * Typed wrapper around the raw string that [EventTracker] reports as the event's product page value.
 */
data class TrackerProductPage(val value: String)
