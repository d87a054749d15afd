package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * ViewModel for a single step in a [BarChartTable].
 *
 * @param label the step's display label.
 * @param valueText the step's display value.
 * @param fillPercentage percentage of the bar which should be filled in.
 */
data class BarStepItemViewModel(
        val label: String,
        val valueText: String,
        val fillPercentage: Float?) : BarChartTableItemViewModel()
