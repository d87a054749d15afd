package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.DateRange
import com.lorroza.android.analytics.model.Granularity

/**
 * The commerce metrics of one date range. comparison is null when no comparison was requested.
 */
class CommerceOverview(
    val totals: CommerceOverviewMetricValues,
    val series: List<CommerceOverviewMetricSeriesDataPoint>,
    val comparison: CommerceComparison?,
    val granularity: Granularity,
    val validGranularities: List<Granularity>,
    val validComparisons: List<ComparisonType>,
    val dateRange: DateRange,
    val top: CommerceTops
) : DataModel
