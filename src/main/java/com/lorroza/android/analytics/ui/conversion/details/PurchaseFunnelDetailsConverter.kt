/*
 * Turns purchase funnel totals into detail portions, each a step paired with its outgoing
 * transition. The header comes from the product name held in FilteredPurchaseFunnelCache, which it
 * shares with the product filter flow. Steps and transitions come from the shared Totals
 * extensions, so the figures match the card.
 */
package com.lorroza.android.analytics.ui.conversion.details

import android.content.res.Resources
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.funnelSteps
import com.lorroza.android.analytics.ui.conversion.shared.funnelTransitions
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the purchase funnel details: each step with the transition to the next one (the last step
 * has none), headed by the product the funnel is filtered by, or "All products".
 */
@Singleton
class PurchaseFunnelDetailsConverter @Inject constructor(
        private val purchaseFunnelCache: FilteredPurchaseFunnelCache,
        private val resources: Resources
) : Converter<PurchaseFunnel, PurchaseFunnelDetailsViewModel> {

    override fun convert(data: PurchaseFunnel, timestamp: String?): PurchaseFunnelDetailsViewModel {
        val steps = data.totals.funnelSteps()
        val transitions = data.totals.funnelTransitions()
        // There is always one fewer transition than step, so getOrNull gives the last portion a
        // null transition. With four steps, indices 0 to 2 get transitions and index 3 gets null.
        val portions = steps.mapIndexed { index, step ->
            FunnelDetailViewModel.FunnelPortion(step = step, transition = transitions.getOrNull(index))
        }
        // An empty product name counts as no selection, the same as null. Both fall back to the
        // localized all products string.
        val filteredByProduct = purchaseFunnelCache.selectedProductName?.ifEmpty { null } ?: resources.getString(R.string.all_products)

        return PurchaseFunnelDetailsViewModel(
                funnelDetailViewModel = FunnelDetailViewModel(filteredByProduct, portions),
                timestamp = timestamp
        )
    }
}
