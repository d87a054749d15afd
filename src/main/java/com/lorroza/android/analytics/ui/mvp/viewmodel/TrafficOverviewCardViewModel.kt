/*
 * Groups three traffic subcards with optional anomaly and timestamp text for one card.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * View model for the traffic overview card.
 */
data class TrafficOverviewCardViewModel(
        val visitors: SubcardViewModel,
        val visits: SubcardViewModel,
        val views: SubcardViewModel,
        val anomalyText: String?,
        val timestamp: String?
) : ViewModel {
    /**
     * One empty subcard is enough to mark the whole card empty.
     */
    override fun isEmpty() = visitors.isEmpty()
            || visits.isEmpty()
            || views.isEmpty()
}
