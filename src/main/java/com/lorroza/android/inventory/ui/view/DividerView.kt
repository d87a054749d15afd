package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorroza.android.inventory.R

/** Simple divider view with default styling. This is styled manually here to allow height be relative to resources. */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The fixed colour overrides any android:background given in XML.
        setBackgroundColor(ContextCompat.getColor(context, R.color.lightest_gray_800))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec size, which can be 0 when unspecified.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height always comes from the resource, ignoring layout_height and padding.
        val height = resources.getDimensionPixelSize(R.dimen.divider_height)
        setMeasuredDimension(width, height)
    }
}
