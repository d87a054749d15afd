package com.lorroza.android.commons.app

/**
 * The wall clock, wrapped so session timing can be tested against a fixed time.
 */
open class Clock {
    open fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()
}
