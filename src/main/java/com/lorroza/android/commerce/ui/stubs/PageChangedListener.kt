package com.lorroza.android.commerce.ui.stubs

import androidx.viewpager.widget.ViewPager

/**
 * A page change listener that only reacts to onPageSelected, so it can be written as a lambda.
 */
fun interface PageChangedListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }
}
