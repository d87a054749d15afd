/*
 * Supplies the time-based policy's builder with a system clock, a store backed by
 * SharedPreferences, and the private preferences file that store reads. It can be replaced through
 * the builder's internal constructor.
 */
package com.lorroza.android.features.refresh.timebased

import android.content.Context
import android.content.SharedPreferences

private const val SHARED_PREFS_NAME = "lib-features"

internal class BuilderDependencyProvider {
    fun provideClock() = TimeBasedFeatureRefreshClock()

    fun provideStore(prefs: SharedPreferences) = TimeBasedFeatureRefreshPersistentStore(prefs)

    fun provideSharedPrefs(context: Context): SharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
}
