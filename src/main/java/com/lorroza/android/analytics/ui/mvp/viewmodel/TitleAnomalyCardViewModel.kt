package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * Holds how many anomalies occurred and the title resource to show with them.
 */
data class TitleAnomalyCardViewModel(
        val anomalyCount: Int,
        val titleResId: Int
) : LineChartCardViewModel()
