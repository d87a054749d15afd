package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorroza.android.commerce.R
import kotlinx.android.synthetic.main.view_product_variant_details.view.*

/**
 * A view for showing details about a specific product's variants.
 */
class ProductVariantDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var state: ProductVariantDetailsViewState? = null
        set(value) {
            field = value
            updateViewWithState(value)
        }

    init {
        orientation = LinearLayout.VERTICAL

        // Match system-bound touch feedback by using the default selectableItemBackground
        val typedValue = TypedValue()
        // resolveRefs is true, so resourceId is the final drawable resource rather than another
        // attribute reference.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)

        // Inflate the layout with `true`, so this view is set as the parent.
        // This inflates the view as a child (and includes it in the measure-tree) of this ([View])
        LayoutInflater.from(context).inflate(R.layout.view_product_variant_details, this, true)
    }

    private fun updateViewWithState(state: ProductVariantDetailsViewState?) {
        // Children are cleared before the null check, so a null state empties the list. The
        // attribute view instead keeps its old content on null.
        productVariantsAttributeContainerView.removeAllViews()

        if (state == null) return

        for (attributeState in state.attributes) {
            productVariantsAttributeContainerView.addView(createAttributeViewForState(attributeState))
            // A divider follows every attribute, including the last one, so N attributes give 2N
            // children.
            productVariantsAttributeContainerView.addView(createDividerView())
        }
    }

    private fun createDividerView(): View {
        return DividerView(context)
    }

    private fun createAttributeViewForState(
        attributeState: ProductVariantAttributeDetailsViewState
    ): ProductVariantAttributeDetailsView {
        val attributeView = ProductVariantAttributeDetailsView(context)
        // The state is set after construction. The layout is already inflated in init, so the
        // child views exist when the setter renders.
        attributeView.state = attributeState
        return attributeView
    }
}
