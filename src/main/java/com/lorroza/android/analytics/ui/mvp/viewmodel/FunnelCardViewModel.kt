/*
 * Funnel steps and the transitions between them for the card.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelCardViewModel(
        val funnelSteps: List<FunnelStepViewModel>,
        val funnelTransitions: List<FunnelTransitionViewModel>
) : ViewModel {
    /**
     * Only the first step's percentage decides emptiness, compared exactly with 0f, whatever the
     * later steps hold.
     */
    override fun isEmpty(): Boolean = funnelSteps[0].percentage == 0f
}
