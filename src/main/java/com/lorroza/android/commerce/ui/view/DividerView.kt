/*
 * Draws a plain horizontal line filled with a fixed grey colour resource, with its size set in
 * onMeasure rather than by its layout parameters.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorroza.android.commerce.R

/**
 * A horizontal divider line.
 *
 * <com.lorroza.android.commerce.ui.view.DividerView />
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.gray_800))
    }

    /**
     * Width is the size from the parent's spec whatever its mode, and height always comes from
     * divider_height, so a layout_height set in XML has no effect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resources.getDimensionPixelSize(R.dimen.divider_height)
        setMeasuredDimension(width, height)
    }
}
