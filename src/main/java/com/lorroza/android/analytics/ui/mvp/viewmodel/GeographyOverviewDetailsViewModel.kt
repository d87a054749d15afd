package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * The view model which describes the view needed for showing detailed results on the Geography Overview.
 */
data class GeographyOverviewDetailsViewModel(
    val toolbarTitle: String,
    val tableViewModel: TableViewModel,
    val datePickerEnabled: Boolean,
    val drilldownLevel: DrilldownLevel,
    val timestamp: String?) : ViewModel {

    /**
     * Emptiness depends only on the table; the toolbar, date picker and timestamp are ignored.
     */
    override fun isEmpty() = tableViewModel.isEmpty()
}
