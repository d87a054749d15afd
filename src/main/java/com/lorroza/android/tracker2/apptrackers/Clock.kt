package com.lorroza.android.tracker2.apptrackers

/**
 * The current time, replaceable so session and app timing can be tested.
 */
interface Clock {
    val currentTimeInMillis: Long
}

/**
 * The wall clock.
 */
class SystemClock : Clock {
    override val currentTimeInMillis: Long
        get() = System.currentTimeMillis()
}
