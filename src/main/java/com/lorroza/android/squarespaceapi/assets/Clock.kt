/*
 * Supplies current epoch milliseconds; the cache interceptor receives it through its constructor.
 */
package com.lorroza.android.squarespaceapi.assets

internal class Clock {
    fun getCurrentTimeInMillis() = System.currentTimeMillis()
}
