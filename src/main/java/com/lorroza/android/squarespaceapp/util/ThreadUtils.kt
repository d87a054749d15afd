package com.lorroza.android.squarespaceapp.util

/**
 * Util methods related to working with threads
 */
object ThreadUtils {
    /**
     * Placeholder for a main thread assertion; currently does nothing.
     */
    fun assertNotMainThread() {
    }
}
