package com.lorroza.android.analytics.repositoryrelay

/**
 * Pairs a value with when it was stored; data is null when nothing was stored. `out` lets subtype
 * caches substitute.
 */
data class CachedData<out E>(val data: E?, val timestamp: Long)
