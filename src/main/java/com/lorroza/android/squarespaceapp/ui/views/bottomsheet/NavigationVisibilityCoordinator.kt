package com.lorroza.android.squarespaceapp.ui.views.bottomsheet

import android.view.View

/**
 * Move the bottom navigation view in sync with a bottom sheet.
 * The navigation is translated down by the slide offset times its height, limited to
 * between its original position and its full height.
 */
class NavigationVisibilityCoordinator(private val bottomNavigation: View) : BottomSheetObserver() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The height is 0 before layout, which keeps the translation at 0.
        val navHeight = bottomNavigation.height.toFloat()
        val offset = slideOffset * navHeight
        // With a height of 100, an offset of 0.5 gives 50. An offset of 1.5 is clamped to 100, and
        // a negative offset to 0.
        bottomNavigation.translationY = offset.coerceIn(0f, navHeight)
    }
}
