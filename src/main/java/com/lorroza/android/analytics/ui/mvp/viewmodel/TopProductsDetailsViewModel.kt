package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * View model for the top products details screen.
 */
data class TopProductsDetailsViewModel(
        val table: TableViewModel,
        val metrics: MetricSelectorViewModel,
        val timestamp: String?
) : ViewModel {
    /**
     * Counts as empty only when both table and metrics are empty; either one with data is enough.
     */
    override fun isEmpty() = table.isEmpty() && metrics.isEmpty()
}
