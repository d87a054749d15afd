/*
 * Keeps the chosen comparison for the commerce, traffic and subscribers overviews as integers.
 * Each property reads and writes its own preference key on every access and keeps no copy in
 * memory.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.authstore.PreferenceAccessor

class SelectedComparisonStore(val preferenceAccessor: PreferenceAccessor) {

    /**
     * Each overview has its own key, so one overview's choice never overwrites another's. Editing
     * a key string leaves values saved under the old string unread.
     */
    private val COMMERCE_OVERVIEW_COMPARISON = "selectedCommerceOverviewComparison"
    private val TRAFFIC_OVERVIEW_COMPARISON = "selectedTrafficOverviewComparison"
    private val SUBSCRIBERS_OVERVIEW_COMPARISON = "selectedSubscribersOverviewComparison"

    var selectedCommerceOverviewComparison: Int
        get() = preferenceAccessor.getInt(COMMERCE_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(COMMERCE_OVERVIEW_COMPARISON, value)

    var selectedTrafficOverviewComparison: Int
        get() = preferenceAccessor.getInt(TRAFFIC_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(TRAFFIC_OVERVIEW_COMPARISON, value)

    var selectedSubscribersOverviewComparison: Int
        get() = preferenceAccessor.getInt(SUBSCRIBERS_OVERVIEW_COMPARISON)
        set(value) = preferenceAccessor.set(SUBSCRIBERS_OVERVIEW_COMPARISON, value)

    fun clear() {
        preferenceAccessor.clear()
    }
}
