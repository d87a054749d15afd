@file:JvmName("CacheHelperKt")

package com.lorroza.android.analytics.store

fun getCacheKey(start: Long, end: Long): String {
    return "$start-$end"
}
