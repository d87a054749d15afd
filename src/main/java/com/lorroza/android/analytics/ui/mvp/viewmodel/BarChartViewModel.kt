/*
 * Bar chart with an integer metric label and its steps, empty when there are no steps.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class BarChartViewModel(
    val metricLabel: Int,
    val steps: List<BarStepItemViewModel>
) : ViewModel {
    override fun isEmpty() = steps.isEmpty()
}
