/*
 * Wraps optional funnel details with optional timestamp text.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PurchaseFunnelDetailsViewModel(
        val funnelDetailViewModel: FunnelDetailViewModel?,
        val timestamp: String?
) : ViewModel {

    /**
     * A null detail model counts as empty; otherwise its own isEmpty decides.
     */
    override fun isEmpty(): Boolean = funnelDetailViewModel == null || funnelDetailViewModel.isEmpty()
}
