/*
 * Wraps an optional funnel card with optional timestamp text.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PurchaseFunnelCardViewModel(
        val funnelCardViewModel: FunnelCardViewModel?,
        val timestamp: String?
) : ViewModel {

    /**
     * A null card counts as empty; otherwise the card's own isEmpty decides.
     */
    override fun isEmpty(): Boolean = funnelCardViewModel == null || funnelCardViewModel.isEmpty()
}
