package com.lorroza.android.squarespaceapp.ui.views.bottomsheet

import android.view.View

/**
 * Modify the scrim view alpha in sync with a bottom sheet.
 */
class ScrimVisibilityCoordinator(private val scrimView: View) : BottomSheetObserver() {

    /**
     * Scales how fast the scrim fades in. With 2, full alpha is reached at an offset of 0.5.
     */
    var multiplier = 1f

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        scrimView.alpha = (slideOffset * multiplier).coerceIn(0f, 1f)
    }
}
