package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * The view model which describes the view needed for showing detailed results on the Google Search card.
 */
data class GoogleSearchDetailsViewModel(val table: TableViewModel, val metrics: MetricSelectorViewModel, val timestamp: String?) : ViewModel {

    /**
     * Emptiness follows the table alone; the metric selector state is ignored.
     */
    override fun isEmpty() = table.isEmpty()
}
