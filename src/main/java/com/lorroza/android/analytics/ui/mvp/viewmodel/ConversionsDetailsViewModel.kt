/*
 * Pairs a table with a metric selector and an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

/** ViewModel for the conversion details page. */
data class ConversionsDetailsViewModel(
        val tableViewModel: TableViewModel,
        val metricSelectorViewModel: MetricSelectorViewModel,
        val timestamp: String?) : ViewModel {

    /**
     * Emptiness depends on the table alone; the metric selector is ignored.
     */
    override fun isEmpty(): Boolean {
        return tableViewModel.isEmpty()
    }
}
