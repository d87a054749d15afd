/*
 * Builds the three visibility choices (visible, hidden and scheduled) as radio-button rows in that
 * fixed order. The row that matches the product's current visibility is marked selected. All rows
 * share the given selection callback, and only the scheduled row can carry a subtitle, which is
 * its scheduled time.
 */
package com.lorroza.android.commerce.product.variants.converters

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.RadioButtonListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility

import javax.inject.Inject

/**
 * Converts a product into a list of [RadioButtonListItemRenderable]s
 */
class ProductVisibilityListConverter
@Inject constructor() {

    /**
     * @param product the source product values
     * @param onVisibilitySelected a callback that users should be notified about when a renderable is selected
     */
    fun convert(product: Product,
                onVisibilitySelected: (Pair<RadioButtonListItemRenderable, Boolean>) -> Unit): List<RadioButtonListItemRenderable> {
        // Selection comes from type checks, so at most one row is selected, and none is if the
        // visibility matches none of the three types.
        val visibleRenderable = RadioButtonListItemRenderable(id = R.id.product_visibility_visible,
                title = TextRenderable.StringRes(R.string.visible_lowercase),
                isSelected = product.visibility is ProductVisibility.Visible).also {
            // The callback is set after construction through also. Each row receives the same
            // function, which gets the row and a Boolean.
            it.onSelected = onVisibilitySelected
        }

        val hiddenRenderable = RadioButtonListItemRenderable(id = R.id.product_visibility_hidden,
                title = TextRenderable.StringRes(R.string.hidden_lowercase),
                isSelected = product.visibility is ProductVisibility.Hidden).also {
            it.onSelected = onVisibilitySelected
        }

        val scheduledRenderable = RadioButtonListItemRenderable(id = R.id.product_visibility_scheduled,
                title = TextRenderable.StringRes(R.string.scheduled_lowercase),
                subtitle = (product.visibility as? ProductVisibility.Scheduled)?.visibleOn?.let { TextRenderable.Literal(it.toString("MM-dd-yyyy:HH:mm:ss")) },
                isSelected = product.visibility is ProductVisibility.Scheduled).also {
            it.onSelected = onVisibilitySelected
        }

        return listOf(visibleRenderable, hiddenRenderable, scheduledRenderable)
    }
}
