/*
 * Funnel detail that pairs each step with an optional transition, plus an optional product filter.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelDetailViewModel(
        val filteredByProduct: String?,
        val funnelPortions: List<FunnelPortion>
) : ViewModel {

    /**
     * Emptiness depends only on the first portion's step percentage being exactly 0f.
     */
    override fun isEmpty() = funnelPortions[0].step.percentage == 0f

    /**
     * The transition is nullable, so a portion can hold a step with no transition after it.
     */
    data class FunnelPortion(
            val step: FunnelStepViewModel,
            val transition: FunnelTransitionViewModel?
    )
}
