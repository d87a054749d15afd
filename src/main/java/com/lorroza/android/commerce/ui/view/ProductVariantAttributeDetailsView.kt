package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import kotlinx.android.synthetic.main.view_product_variant_attribute.view.*

/**
 * A view for showing options for a single product option, e.g.
 * `Color: Blue, Red`
 */
class ProductVariantAttributeDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Setting state redraws immediately. Setting null leaves whatever was last shown, because the
    // update returns early and clears nothing.
    var state: ProductVariantAttributeDetailsViewState? = null
        set(value) {
            field = value
            updateViewWithState(value)
        }

    init {
        // Inflate the layout with `true`, so this view is set as the parent.
        // This inflates the view as a child (and includes it in the measure-tree) of this ([View])
        LayoutInflater.from(context).inflate(R.layout.view_product_variant_attribute, this, true)
    }

    private fun updateViewWithState(state: ProductVariantAttributeDetailsViewState?) {
        if (state == null) return
        productVariantAttributeView.title = state.name
        // Options are joined with ", ", so ["Blue", "Red"] shows "Blue, Red". An empty list gives
        // an empty subtitle.
        productVariantAttributeView.subtitle = state.options.joinToString(OPTION_SEPARATOR)
        // GONE rather than INVISIBLE, so a hidden indicator takes no space.
        productVariantAttributeLowStockIndicatorView.visibility = if (state.isLowInStock) View.VISIBLE else View.GONE
    }

    companion object {
        private const val OPTION_SEPARATOR = ", "
    }
}
