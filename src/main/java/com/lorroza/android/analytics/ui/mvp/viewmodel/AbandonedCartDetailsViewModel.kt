/*
 * Pairs an optional funnel detail model with a validity flag and a timestamp string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AbandonedCartDetailsViewModel(val funnelDetailViewModel: FunnelDetailViewModel?,
                                         val isValid: Boolean,
                                         val timestamp: String?) : ViewModel {

  /**
   * A missing detail model also reports empty.
   */
  override fun isEmpty(): Boolean = funnelDetailViewModel == null || funnelDetailViewModel.isEmpty()
}
