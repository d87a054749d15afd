/*
 * Pairs overall visit totals with the per-location visit rows, as a DataModel.
 */
package com.lorroza.android.analytics.model.geography

import com.lorroza.android.analytics.model.DataModel

data class GeographyOverview(
    val totals: GeographyOverviewMetricValues,
    val locations: List<GeographyMetricsByLocation>
): DataModel
