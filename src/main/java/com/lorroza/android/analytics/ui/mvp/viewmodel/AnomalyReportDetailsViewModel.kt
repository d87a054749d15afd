/*
 * Holds toolbar text plus an anomaly table, and counts as empty exactly when the table has no
 * items.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyReportDetailsViewModel(
    val toolbarViewModel: AnomalyReportToolbarViewModel,
    val table: AnomalyTableViewModel
) : ViewModel {
    override fun isEmpty() = table.isEmpty()
}
