/*
 * Wraps a list of line chart cards and defines no isEmpty check of its own.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyViewModel(
    val items: List<LineChartCardViewModel>
)
