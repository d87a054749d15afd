/*
 * Builds string cache keys from a time range, optionally joined with granularity and comparison.
 */
@file:JvmName("CacheHelperKt")

package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity

fun getCacheKey(start: Long, end: Long): String {
    return "$start-$end"
}

/**
 * Null arguments print as null, so (1, 5, null, null) gives 1-5-null-null.
 */
fun getCacheKey(start: Long, end: Long, granularity: Granularity?, comparison: ComparisonType?): String {
    return "$start-$end-$granularity-$comparison"
}
