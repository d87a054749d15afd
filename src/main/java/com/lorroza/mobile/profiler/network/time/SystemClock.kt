package com.lorroza.mobile.profiler.network.time

/**
 * The wall clock, in milliseconds.
 */
object SystemClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
