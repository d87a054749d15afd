/*
 * Hands the analytics tagged work builders to the application's enqueueWork extension, so their
 * background work is scheduled when initialize is called.
 */
package com.lorroza.android.analytics

import android.app.Application

import com.lorroza.android.analytics.pull.AnalyticsUpdateWorkBuilder
import com.lorroza.android.work.TaggedWorkBuilder
import com.lorroza.android.work.enqueueWork

import javax.inject.Inject

/**
 * Enqueues the analytics background work, described by its [TaggedWorkBuilder]s
 */
internal class AnalyticsInitializationHelper @Inject constructor(private val application: Application) {

    /**
     * Builds a new set on every call, and it holds only the analytics update builder.
     */
    private fun getWorkBuilders(): Set<TaggedWorkBuilder> {
        return setOf(AnalyticsUpdateWorkBuilder)
    }

    fun initialize() {
        if (!getWorkBuilders().isEmpty()) {
            application.enqueueWork(getWorkBuilders())
        }
    }
}
