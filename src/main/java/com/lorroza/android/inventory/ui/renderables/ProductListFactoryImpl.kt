/*
 * Builds the product list's renderables. It wires the filter item's callback and chooses
 * empty-state text from string resources.
 */
package com.lorroza.android.inventory.ui.renderables

import com.lorroza.android.inventory.R
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

class ProductListFactoryImpl @Inject constructor() : ProductListFactory {

    override fun createFilterItem(
            visibilityState: ProductVisibilityState,
            onChanged: (ProductVisibilityState) -> Unit
    ): ListItemRenderable = ProductFilterItemRenderable(visibilityState).also {
        // Assigns the lateinit callback before the item leaves the factory, so a later selection
        // never reads it uninitialized.
        it.onChanged = onChanged
    }

    /**
     * Uses a generic title and description that are not tied to any visibility state.
     */
    override fun createEmptyStateItem(): ListItemRenderable =
            ProductEmptyStateItemRenderable(
                    TextRenderable.StringRes(R.string.products_list_empty_state_title),
                    TextRenderable.StringRes(R.string.products_list_empty_state_description))

    override fun createEmptyStateItem(visibilityState: ProductVisibilityState): ListItemRenderable {
        // The when expression must cover every ProductVisibilityState, so a new state will not
        // compile until it has its own title and subtitle pair. For example, HIDDEN picks the
        // no_hidden_products strings.
        val (title, subtitle) = when (visibilityState) {
            ProductVisibilityState.VISIBLE    -> {
                R.string.no_visible_products_title to R.string.no_visible_products_subtitle
            }
            ProductVisibilityState.SCHEDULED  -> {
                R.string.no_scheduled_products_title to R.string.no_scheduled_products_subtitle
            }
            ProductVisibilityState.HIDDEN     -> {
                R.string.no_hidden_products_title to R.string.no_hidden_products_subtitle
            }
        }
        return ProductEmptyStateItemRenderable(
                TextRenderable.StringRes(title),
                TextRenderable.StringRes(subtitle))
    }

    override fun createErrorItem(): ListItemRenderable = ErrorItemRenderable
}
