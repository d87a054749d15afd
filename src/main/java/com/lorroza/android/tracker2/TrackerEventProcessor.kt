/*
 * Declares a suspending processor for one event payload that may throw.
 */
package com.lorroza.android.tracker2

import java.io.IOException

interface TrackerEventProcessor {
    @Throws(
        IOException::class,
        TrackerException::class,
    )
    suspend fun process(payload: String)
}
