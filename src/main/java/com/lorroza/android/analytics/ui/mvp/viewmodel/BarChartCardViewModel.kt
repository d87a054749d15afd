/*
 * Card pairing a bar chart with an optional timestamp, which is empty exactly when the chart has
 * no steps.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class BarChartCardViewModel(
    override val chart: BarChartViewModel,
    override val timestamp: String?
) : BaseBarChartCardViewModel(chart, timestamp) {
    override fun isEmpty() = chart.isEmpty()
}
