/*
 * Gathers one date's anomaly totals, page-view entries and optional change tree into a DataModel.
 */
package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.DataModel

data class AnomalyReport(
        val date: Long,
        val totalValue: Int,
        val pageViews: List<AnomalyPageViews>,
        val changes: List<AnomalyChanges>?,
        val totalViews: Int,
        val totalChange: Int
) : DataModel
