/*
 * Bundles one traffic report as a DataModel. It holds the totals and a dated series, both built
 * from TrafficOverviewMetricValues, plus an optional TrafficComparison. It also carries the
 * current granularity and comparison options, the date range, commerce tops and a list of visit
 * counts.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.DateRange
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceTops

class TrafficOverview(
    val totals: TrafficOverviewMetricValues,
    val series: List<TrafficOverviewMetricSeriesDataPoint>,
    val comparison: TrafficComparison?,
    val granularity: Granularity,
    val validGranularities: List<Granularity>,
    val validComparisons: List<ComparisonType>,
    val dateRange: DateRange,
    val top: CommerceTops,
    val anomalyContextVisits: List<Int>
) : DataModel
