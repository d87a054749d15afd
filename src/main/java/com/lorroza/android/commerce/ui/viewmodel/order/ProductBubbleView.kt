/*
 * Shows one order product bubble as a circle-cropped image with an optional count label, or hides
 * its container when given no bubble. The layout is inflated once at construction and render
 * rebinds it on every call.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.OrderItemProductBubbleBinding
import com.lorroza.android.commerce.ui.conversion.OrderListProductBubble

/**
 * A custom view that renders a product bubble, which consists of a circular image of a product and a
 * small summary of the count of the same product.
 */

class ProductBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the bubble layout becomes this view's child immediately.
     */
    private val binding: OrderItemProductBubbleBinding =
        OrderItemProductBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(bubble: OrderListProductBubble?) {
        binding.productBubbleContainer.visibility = if (bubble != null) View.VISIBLE else View.GONE

        if (bubble == null) return

        // The same fallback drawable serves as placeholder while loading and as the image when
        // imageUrl is null.
        Glide.with(context)
            .load(bubble.imageUrl)
            .circleCrop()
            .placeholder(R.drawable.order_item_product_circular_image_fallback)
            .fallback(R.drawable.order_item_product_circular_image_fallback)
            .into(binding.productBubbleImage)

        // The count label hides when count is null; the text is still assigned.
        binding.productBubbleCountContainer.visibility =
            if (bubble.count == null) View.GONE else View.VISIBLE
        binding.productBubbleCountText.text = bubble.count
    }
}
