/*
 * DiscountListFactory builds the rows of the discount screen: discount rows with or without a
 * visibility filter, the filter header, an error row and empty-state rows. The flags for
 * auto-triggered and limited discounts are passed on to each implementation.
 */
package com.lorroza.android.commerce.mvvm.discount

import com.lorroza.android.commerce.model.discount.Discount
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.renderables.ListItemRenderable

interface DiscountListFactory {

    fun createDiscountList(
        discounts: List<Discount>,
        autoTriggeredDiscountsEnabled: Boolean,
        areLimitedDiscountsEnabled: Boolean,
        visibilityFilter: DiscountVisibilityState,
        onItemSelected: (Discount) -> Unit
    ): List<ListItemRenderable>

    /**
     * This overload takes no visibility filter.
     */
    fun createDiscountList(
        discounts: List<Discount>,
        autoTriggeredDiscountsEnabled: Boolean,
        areLimitedDiscountsEnabled: Boolean,
        onItemSelected: (Discount) -> Unit
    ): List<ListItemRenderable>

    fun createFilterItem(
        visibilityState: DiscountVisibilityState,
        onChanged: (DiscountVisibilityState) -> Unit
    ): DiscountFilterItemRenderable

    fun createErrorItem(): ListItemRenderable

    fun createEmptyStateItem(): ListItemRenderable

    /**
     * This variant lets the empty-state text depend on the filter that is selected.
     */
    fun createEmptyStateItem(visibilityFilter: DiscountVisibilityState): ListItemRenderable
}
