/*
 * Persists the granularity chosen for the commerce, traffic and subscribers overviews in
 * SelectedGranularityStore as integer codes, with no copy held here. Any site selection event
 * resets all three.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.store.SelectedGranularityStore

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GranularityHelper @Inject constructor(
    private val selectedGranularityStore: SelectedGranularityStore,
    siteSelectionRelay: SiteSelectionRelay
) {
    /**
     * Every site selection clears the stored granularities, so each site starts with nothing
     * selected.
     */
    init {
        siteSelectionRelay.relay.subscribe {
            selectedGranularityStore.clear()
        }
    }

    /**
     * A null granularity is stored as the sentinel, and any other granularity is stored as its
     * value. On reading, the sentinel becomes null and any other code goes through
     * Granularity.fromCode. For example, setting null stores -1, and the getter then yields null.
     */
    var commerceOverviewGranularity: Granularity?
        get() {
            val selectedCommerceOverviewGranularity = selectedGranularityStore.selectedCommerceOverviewGranularity
            return if (selectedCommerceOverviewGranularity == NULL_GRANULARITY) null else Granularity.fromCode(selectedCommerceOverviewGranularity)
        }
        set(value) {
            selectedGranularityStore.selectedCommerceOverviewGranularity = value?.value ?: NULL_GRANULARITY
        }
    var trafficOverviewGranularity: Granularity?
        get() {
            val selectedTrafficOverviewGranularity = selectedGranularityStore.selectedTrafficOverviewGranularity
            return if (selectedTrafficOverviewGranularity == NULL_GRANULARITY) null else Granularity.fromCode(selectedTrafficOverviewGranularity)
        }
        set(value) {
            selectedGranularityStore.selectedTrafficOverviewGranularity = value?.value ?: NULL_GRANULARITY
        }
    var subscribersOverviewGranularity: Granularity?
        get() {
            val selectedSubscribersOverviewGranularity = selectedGranularityStore.selectedSubscribersOverviewGranularity
            return if (selectedSubscribersOverviewGranularity == NULL_GRANULARITY) null else Granularity.fromCode(selectedSubscribersOverviewGranularity)
        }
        set(value) {
            selectedGranularityStore.selectedSubscribersOverviewGranularity = value?.value ?: NULL_GRANULARITY
        }

    /**
     * This marks "no granularity selected". A Granularity whose value were -1 could not be read
     * back.
     */
    companion object {
        const val NULL_GRANULARITY: Int = -1
    }
}
