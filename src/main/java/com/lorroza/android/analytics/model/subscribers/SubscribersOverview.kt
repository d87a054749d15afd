package com.lorroza.android.analytics.model.subscribers

import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.DateRange
import com.lorroza.android.analytics.model.Granularity

/**
 * The subscriber series of one date range. comparison is null when no comparison was requested.
 */
class SubscribersOverview(
    val series: List<SubscribersMetricSeriesDataPoint>,
    val comparison: SubscribersComparison?,
    val granularity: Granularity,
    val validGranularities: List<Granularity>,
    val validComparisons: List<ComparisonType>,
    val dateRange: DateRange
) : DataModel
