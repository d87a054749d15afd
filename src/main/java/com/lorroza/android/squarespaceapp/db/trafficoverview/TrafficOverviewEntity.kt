package com.lorroza.android.squarespaceapp.db.trafficoverview

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per site, so a refresh replaces the site's earlier totals.
 */
@Entity(tableName = TrafficOverviewEntity.TABLE_NAME)
data class TrafficOverviewEntity(
    @PrimaryKey val websiteId: String,
    val visits: Int,
    val visitors: Int,
    val views: Int,
    val hasComparison: Boolean,
    val percentageChangeVisits: Float?,
    val percentageChangeVisitors: Float?,
    val percentageChangeViews: Float?
) {
    companion object {
        const val TABLE_NAME = "trafficOverview"
    }
}
