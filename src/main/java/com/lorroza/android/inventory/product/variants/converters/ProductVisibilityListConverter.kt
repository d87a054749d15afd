/*
 * Builds the three visibility choices for a product as radio-button rows, listed as visible,
 * hidden, then scheduled. Each row's selection comes from a type check on product.visibility. All
 * three report selection through the same onVisibilitySelected callback, which receives the row
 * paired with a Boolean. Only the scheduled row can carry a subtitle, the formatted scheduled
 * date.
 */
package com.lorroza.android.inventory.product.variants.converters

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.product.RadioButtonListItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVisibility

import javax.inject.Inject

class ProductVisibilityListConverter @Inject constructor() {
    fun convert(product: Product, onVisibilitySelected: (Pair<RadioButtonListItemRenderable, Boolean>) -> Unit) : List<RadioButtonListItemRenderable> {
        val productVisibleRenderable = RadioButtonListItemRenderable(
            R.id.product_visibility_visible,
            TextRenderable.StringRes(R.string.visible_lowercase),
            isSelected = product.visibility is ProductVisibility.Visible
        ).also {
            it.onSelected = onVisibilitySelected
        }

        val productHiddenRenderable = RadioButtonListItemRenderable(
            R.id.product_visibility_hidden,
            TextRenderable.StringRes(R.string.hidden_lowercase),
            isSelected = product.visibility is ProductVisibility.Hidden
        ).also {
            it.onSelected = onVisibilitySelected
        }

        // The value is assigned only inside the let, so it stays null for any visibility that is
        // not Scheduled.
        var productScheduledDateString: String? = null
        (product.visibility as? ProductVisibility.Scheduled)?.let {
            // A subtitle exists only for Scheduled visibility with a non-null visibleOn. The date
            // is shown as month-day-year, then HH:mm:ss with HH as the 24-hour field.
            productScheduledDateString = it.visibleOn?.toString("MM-dd-yyyy:HH:mm:ss")
        }
        // The subtitle is passed positionally before isSelected, and a null value passes through
        // as the row's subtitle.
        val productScheduledRenderable = RadioButtonListItemRenderable(
            R.id.product_visibility_scheduled,
            TextRenderable.StringRes(R.string.scheduled_lowercase),
            productScheduledDateString?.let { TextRenderable.Literal(it) },
            isSelected = product.visibility is ProductVisibility.Scheduled
        ).also {
            it.onSelected = onVisibilitySelected
        }

        // Rows are returned in a fixed order regardless of which one is selected.
        return listOf(productVisibleRenderable, productHiddenRenderable, productScheduledRenderable)
    }
}
