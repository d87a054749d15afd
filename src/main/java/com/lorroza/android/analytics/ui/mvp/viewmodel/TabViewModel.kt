/*
 * Holds one tab's title resource, metric, formatted value and optional comparison. isEmpty returns
 * the flag passed in and does not inspect the value.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.StringRes
import com.lorroza.android.analytics.business.AggregationMetric

data class TabViewModel(
    @StringRes val tabTitle: Int,
    val metric: AggregationMetric,
    val value: String?,
    val tabComparisonViewModel: TabComparisonViewModel?,
    val empty: Boolean
) : ViewModel {
    override fun isEmpty() = empty

    /**
     * Change details for the tab. positiveChange and hasChange are separate flags supplied by the
     * caller.
     */
    data class TabComparisonViewModel(
        val percentageChange: String?,
        @StringRes val comparisonTypeResource: Int,
        val positiveChange: Boolean,
        val hasChange: Boolean
    )
}
