/*
 * Draws a one-color horizontal rule whose width follows the size the parent offers and whose
 * height comes from a dimension resource.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorroza.android.commerce.R

/**
 * A simple view that draws a horizontally stretching line to divide content sections.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.lightest_gray_800))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, so any layout_height set on this view has no effect on its
        // measured height.
        val height = resources.getDimensionPixelSize(R.dimen.divider_height)
        setMeasuredDimension(width, height)
    }
}
