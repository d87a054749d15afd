/*
 * Immutable state for the traffic sources details screen; isEmpty is true only when both the table
 * and the metric selector are empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TrafficSourcesDetailsViewModel(
        val toolbarTitle: String,
        val table: TableViewModel,
        val drillDownLevel: DrilldownLevel,
        val metrics: MetricSelectorViewModel,
        val showMetricSelector: Boolean,
        val showDatePickerButton: Boolean,
        val timestamp: String?
) : ViewModel {

    /**
     * Each loading state sits between the level it leaves and the level it leads to, so the
     * constants follow drill-down order.
     */
    enum class DrilldownLevel {
        CHANNELS, LOADING_DOMAINS, DOMAINS, LOADING_URLS, URLS
    }

    override fun isEmpty(): Boolean = table.isEmpty() && metrics.isEmpty()
}
