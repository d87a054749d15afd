package com.lorroza.android.analytics.model.popularcontent

import com.lorroza.android.analytics.model.DataModel

/**
 * The most viewed pages of one date range, in the server's order.
 */
data class PopularContent(
    val summaries: List<PopularContentSummary>
) : DataModel
