/*
 * Declares how the product list's filter, empty-state and error items are built. The overload that
 * takes a visibility state gives text specific to that state.
 */
package com.lorroza.android.inventory.ui.renderables

import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.renderables.ListItemRenderable

interface ProductListFactory {
    fun createFilterItem(visibilityState: ProductVisibilityState, onChanged: (ProductVisibilityState) -> Unit): ListItemRenderable

    fun createEmptyStateItem(): ListItemRenderable

    fun createEmptyStateItem(visibilityState: ProductVisibilityState): ListItemRenderable

    fun createErrorItem(): ListItemRenderable
}
