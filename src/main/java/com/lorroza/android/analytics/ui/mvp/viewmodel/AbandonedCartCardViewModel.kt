/*
 * Wraps an optional funnel card model with a validity flag and a timestamp string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AbandonedCartCardViewModel(val funnelCardViewModel: FunnelCardViewModel?, val isValid: Boolean, val timestamp: String?) : ViewModel {
  /**
   * A missing funnel model counts as empty, the same as an empty one.
   */
  override fun isEmpty(): Boolean = funnelCardViewModel == null || funnelCardViewModel.isEmpty()

}
