/*
 * Flattens a TrafficOverview into a TrafficOverviewEntity for a given website. The three totals
 * are copied as they are, while the comparison flag and the three percentage changes come from
 * extension functions in the data model package.
 */
package com.lorroza.android.squarespaceapp.repository.conversion

import com.lorroza.android.squarespaceapp.datamodel.TrafficOverview
import com.lorroza.android.squarespaceapp.datamodel.hasComparison
import com.lorroza.android.squarespaceapp.datamodel.percentageChangeVisits
import com.lorroza.android.squarespaceapp.datamodel.percentageChangeVisitors
import com.lorroza.android.squarespaceapp.datamodel.percentageChangeViews
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewEntity

import javax.inject.Inject

class TrafficOverviewEntityConverter @Inject constructor() {


    /**
     * websiteId is supplied by the caller rather than read from trafficOverview, and hasComparison
     * and each percentage are evaluated once here and stored as plain values.
     */
    fun convert(trafficOverview: TrafficOverview, websiteId: String) = TrafficOverviewEntity(
        websiteId = websiteId,
        visits = trafficOverview.totals.visits,
        visitors = trafficOverview.totals.visitors,
        views = trafficOverview.totals.views,
        hasComparison = trafficOverview.hasComparison(),
        percentageChangeVisits = trafficOverview.percentageChangeVisits(),
        percentageChangeVisitors = trafficOverview.percentageChangeVisitors(),
        percentageChangeViews = trafficOverview.percentageChangeViews()
    )

}
