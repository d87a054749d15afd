/*
 * Carries legend labels for the selected and comparison periods, plus the allowed and chosen
 * comparison types.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.ComparisonType

data class ComparisonViewModel(
        val legendSelectedTimePeriod: String,
        val legendComparisonTimePeriod: String?,
        val validComparisons: List<ComparisonType>,
        val selectedComparison: ComparisonType?) : ViewModel {

    /**
     * With no chosen comparison this counts as empty, even when the legends and valid options are
     * filled.
     */
    override fun isEmpty(): Boolean {
        return selectedComparison == null
    }
}
