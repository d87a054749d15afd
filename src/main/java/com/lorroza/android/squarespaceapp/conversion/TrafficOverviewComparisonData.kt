package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.squarespaceapp.ui.renderables.TrafficComparison

/**
 * Keeps the visitor, visit and page comparisons together.
 */
internal data class TrafficOverviewComparisonData(
        val visitorsComparison: TrafficComparison,
        val visitsComparison: TrafficComparison,
        val pagesComparison: TrafficComparison
)
