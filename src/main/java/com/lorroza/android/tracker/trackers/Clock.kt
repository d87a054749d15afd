/*
 * Exposes system wall-clock milliseconds through an object that trackers take in their
 * constructors.
 */
package com.lorroza.android.tracker.trackers

class Clock {
    val currentTimeInMillis: Long
        get() = System.currentTimeMillis()
}
