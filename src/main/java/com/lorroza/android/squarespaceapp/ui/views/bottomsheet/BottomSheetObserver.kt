package com.lorroza.android.squarespaceapp.ui.views.bottomsheet

import android.view.View

/**
 * Generic bottom sheet callback that observes the sliding of a bottom sheet [View].
 */
abstract class BottomSheetObserver {

    /**
     * Callback for when the bottom sheet slides
     */
    abstract fun onSlide(bottomSheet: View, slideOffset: Float)

}
