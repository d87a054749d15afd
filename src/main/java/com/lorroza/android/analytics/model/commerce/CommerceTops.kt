package com.lorroza.android.analytics.model.commerce

import com.lorroza.android.analytics.business.AggregationMetric

/**
 * The "top" object of an overview: for each metric, its rankings by division.
 */
data class CommerceTops(
    val ranks: Map<AggregationMetric, CommerceRankList>
) {
    /** A metric the server did not rank gives an empty list. */
    fun getRanking(metric: AggregationMetric, division: CommerceRankDivision): List<CommerceRankItem> =
        ranks[metric]?.getRanking(division).orEmpty()
}
