package com.lorroza.mobile.profiler.network.time

/**
 * A span of time between two readings of a [Clock].
 */
data class Interval(val start: Long, val end: Long) {
    val duration: Long
        get() = end - start
}
