/*
 * Renders a vertical list of variant attributes with a divider after each one. Assigning state
 * clears the inflated container and rebuilds it, adding one attribute view and then one divider
 * for every entry. The whole view takes the theme's selectable item background, so it shows touch
 * feedback. A null state, or a state with no attributes, leaves the container empty.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorroza.android.inventory.databinding.ViewProductVariantDetailsNewBinding

class ProductVariantDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every assignment rebuilds the child views, even when the new value equals the old one.
     */
    var state: ProductVariantDetailsViewState? = null
        set(value) {
            field = value
            updateViewWithState(value)
        }

    private val binding = ViewProductVariantDetailsNewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        // Set the background to a selectable dynamic item background.
        val resolvedBackground = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, resolvedBackground, true)
        setBackgroundResource(resolvedBackground.resourceId)
    }

    private fun updateViewWithState(state: ProductVariantDetailsViewState?) {
        val productVariantsAttributeContainerView = binding.productVariantsAttributeContainerView
        // Removing the old children first stops repeated assignments from appending to earlier
        // rows.
        productVariantsAttributeContainerView.removeAllViews()

        // A divider follows every attribute, including the last one, so two attributes produce
        // four children.
        state?.attributes?.forEach { attributeViewState ->
            val attributeView = createAttributeViewForState(attributeViewState)
            productVariantsAttributeContainerView.addView(attributeView)

            val dividerView = createDividerView()
            productVariantsAttributeContainerView.addView(dividerView)
        }
    }

    private fun createDividerView(): View {
        return DividerView(context)
    }

    private fun createAttributeViewForState(attributeState: ProductVariantAttributeDetailsViewState): ProductVariantAttributeDetailsView {
        val attributeView = ProductVariantAttributeDetailsView(context)
        attributeView.state = attributeState
        return attributeView
    }
}
