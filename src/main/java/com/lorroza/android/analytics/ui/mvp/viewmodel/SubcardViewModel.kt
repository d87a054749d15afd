/*
 * Describes one metric subcard: a label resource, a formatted value, optional chart data and an
 * optional comparison block.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.LineChartData

data class SubcardViewModel(val metric: AggregationMetric,
                            val label: Int,
                            val lineChartData: LineChartData?,
                            val value: String,
                            val comparison: ComparisonViewModel?
) : ViewModel {
    /**
     * Emptiness depends only on chart data, so a subcard with a value and comparison but null
     * chart data still counts as empty.
     */
    override fun isEmpty(): Boolean {
        return lineChartData == null
    }

    /**
     * Percentage text arrives preformatted; the direction and presence of change are separate
     * flags rather than derived from that text.
     */
    data class ComparisonViewModel(val percentageChange: String,
                                   val comparisonTypeResource: Int,
                                   val isPositiveChange: Boolean,
                                   val hasChange: Boolean)
}
