/*
 * Groups revenue, units and orders subcards with a comparison flag and an optional timestamp into
 * one card state.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

/** ViewModel for [CommerceOverviewCardView]. */
data class CommerceOverviewCardViewModel(
        val revenue: SubcardViewModel,
        val units: SubcardViewModel,
        val orders: SubcardViewModel,
        val hasComparison: Boolean,
        val timestamp: String?) : ViewModel {

    /**
     * The card counts as empty as soon as any one subcard is empty, even if the other two hold
     * data.
     */
    override fun isEmpty(): Boolean {
        return revenue.isEmpty()
                || units.isEmpty()
                || orders.isEmpty()
    }
}
