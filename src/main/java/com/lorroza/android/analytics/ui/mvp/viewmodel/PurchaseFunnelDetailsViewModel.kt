package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PurchaseFunnelDetailsViewModel(
        val funnelDetailViewModel: FunnelDetailViewModel?,
        val timestamp: String?
) : ViewModel {

    /**
     * A null detail model counts as empty. The timestamp is ignored.
     */
    override val isEmpty: Boolean
        get() = funnelDetailViewModel == null || funnelDetailViewModel.isEmpty
}
