/*
 * Keeps the comparison type chosen for the commerce, traffic and subscribers overviews in
 * SelectedComparisonStore as integer codes. Each property reads and writes the store directly, so
 * no value is cached here, and a site selection event clears all three choices.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.store.SelectedComparisonStore

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ComparisonHelper @Inject constructor(
    private val selectedComparisonStore: SelectedComparisonStore,
    siteSelectionRelay: SiteSelectionRelay
) {
    /**
     * This subscription lasts as long as the singleton. Every site selection clears the store, so
     * a comparison picked for one site does not carry over to the next.
     */
    init {
        siteSelectionRelay.relay.subscribe {
            selectedComparisonStore.clear()
        }
    }

    /**
     * The getter maps the sentinel to null and passes other codes to ComparisonType.fromCode. The
     * setter stores the type's value, or the sentinel for null. For example, setting null writes
     * -1, and reading then returns null.
     */
    var commerceOverviewComparison: ComparisonType?
        get() {
            val selectedCommerceOverviewComparison = selectedComparisonStore.selectedCommerceOverviewComparison
            return if (selectedCommerceOverviewComparison == NULL_COMPARISON) null else ComparisonType.fromCode(selectedCommerceOverviewComparison)
        }
        set(value) {
            selectedComparisonStore.selectedCommerceOverviewComparison = value?.value ?: NULL_COMPARISON
        }

    var trafficOverviewComparison: ComparisonType?
        get() {
            val selectedTrafficOverviewComparison = selectedComparisonStore.selectedTrafficOverviewComparison
            return if (selectedTrafficOverviewComparison == NULL_COMPARISON) null else ComparisonType.fromCode(selectedTrafficOverviewComparison)
        }
        set(value) {
            selectedComparisonStore.selectedTrafficOverviewComparison = value?.value ?: NULL_COMPARISON
        }

    var subscribersOverviewComparison: ComparisonType?
        get() {
            val selectedSubscribersOverviewComparison = selectedComparisonStore.selectedSubscribersOverviewComparison
            return if (selectedSubscribersOverviewComparison == NULL_COMPARISON) null else ComparisonType.fromCode(selectedSubscribersOverviewComparison)
        }
        set(value) {
            selectedComparisonStore.selectedSubscribersOverviewComparison = value?.value ?: NULL_COMPARISON
        }

    /**
     * A ComparisonType whose value were -1 would read back as null.
     */
    companion object {
        const val NULL_COMPARISON: Int = -1
    }
}
