/*
 * Keeps the chosen granularity for the commerce, traffic and subscribers overviews as integers.
 * Each property goes straight to the preference accessor under its own key, so values written
 * through one instance are read by any instance that shares that accessor.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.PreferenceAccessor

class SelectedGranularityStore(val preferenceAccessor: PreferenceAccessor) {
    private val COMMERCE_OVERVIEW_GRANULARITY = "selectedCommerceOverviewGranularity"
    private val TRAFFIC_OVERVIEW_GRANULARITY = "selectedTrafficOverviewGranularity"
    private val SUBSCRIBERS_OVERVIEW_GRANULARITY = "selectedSubscribersOverviewGranularity"

    var selectedCommerceOverviewGranularity: Int
        get() = preferenceAccessor.getInt(COMMERCE_OVERVIEW_GRANULARITY)
        set(value) = preferenceAccessor.set(COMMERCE_OVERVIEW_GRANULARITY, value)

    var selectedTrafficOverviewGranularity: Int
        get() = preferenceAccessor.getInt(TRAFFIC_OVERVIEW_GRANULARITY)
        set(value) = preferenceAccessor.set(TRAFFIC_OVERVIEW_GRANULARITY, value)

    var selectedSubscribersOverviewGranularity: Int
        get() = preferenceAccessor.getInt(SUBSCRIBERS_OVERVIEW_GRANULARITY)
        set(value) = preferenceAccessor.set(SUBSCRIBERS_OVERVIEW_GRANULARITY, value)

    /**
     * Delegates entirely to the accessor's clear rather than removing these three keys one by one.
     */
    fun clear() {
        preferenceAccessor.clear()
    }
}
