package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlin.math.max

private const val UNINITIALIZED_HEIGHT = -1

/**
 * A [ViewPager] subclass that measures to wrap around its first tab layout and its first page
 */
class ChildWrappingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Children are measured with unbounded height. A missing TabLayout or page counts as 0. For
     * example, a 48px tab and a 200px page give an exact height of 248px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the height of the first TabLayout child and of the first page child. Stops early once
        // both are known because our height is: tab height + page height.
        var tabHeight = UNINITIALIZED_HEIGHT
        var pageHeight = UNINITIALIZED_HEIGHT
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED))
            val height = child.measuredHeight

            // Only the first TabLayout counts. Any other child type is treated as the page.
            if (child is TabLayout) {
                if (tabHeight == UNINITIALIZED_HEIGHT) {
                    tabHeight = height
                }
            } else if (pageHeight == UNINITIALIZED_HEIGHT) {
                pageHeight = height
            }
            if (pageHeight != UNINITIALIZED_HEIGHT && tabHeight != UNINITIALIZED_HEIGHT) {
                break
            }
        }

        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                max(tabHeight, 0) + max(pageHeight, 0), MeasureSpec.EXACTLY
            )
        )
    }
}
