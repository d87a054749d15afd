package com.lorroza.android.analytics.model.commerce

/**
 * The rankings of one metric, by division. Each list is in the server's order, highest first.
 */
data class CommerceRankList(
    val rankings: Map<CommerceRankDivision, List<CommerceRankItem>>
) {
    /** A division the server did not send ranks nothing. */
    fun getRanking(division: CommerceRankDivision): List<CommerceRankItem> = rankings[division].orEmpty()
}
