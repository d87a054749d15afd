/*
 * Wraps System.currentTimeMillis so the policy reads wall-clock time through a replaceable object.
 */
package com.lorroza.android.features.refresh.timebased

internal class TimeBasedFeatureRefreshClock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
