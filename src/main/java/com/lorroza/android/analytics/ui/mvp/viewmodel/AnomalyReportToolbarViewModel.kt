/*
 * Holds the title and subtitle strings used as the anomaly report's toolbar.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyReportToolbarViewModel(
    val title: String,
    val subtitle: String
)
