/*
 * Search report holding current and previous totals, per-keyword rows, an others bucket and a flag
 * for pending verification.
 */
package com.lorroza.android.analytics.model.googlesearch

import com.lorroza.android.analytics.model.DataModel

data class GoogleSearch(
        val accountConnectDate: Long?,
        val totals: GoogleSearchMetricValues,
        val previousTotals: GoogleSearchMetricValues,
        val keywords: List<GoogleMetricKeywords>,
        val others: GoogleSearchMetricValues,
        val awaitingVerification : Boolean
) : DataModel {
    companion object{
        fun createEmptyGoogleSearch() : GoogleSearch{
            // One zero-valued instance fills totals, previousTotals and others alike.
            val googleSearchMetrics = GoogleSearchMetricValues(0, 0, 0f,0f)
            // No connect date, no keywords, and awaitingVerification set to true.
            return GoogleSearch(null, googleSearchMetrics,googleSearchMetrics, ArrayList(), googleSearchMetrics, true)
        }
    }
}
