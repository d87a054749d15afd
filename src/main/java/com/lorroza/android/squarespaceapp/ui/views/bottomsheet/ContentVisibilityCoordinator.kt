package com.lorroza.android.squarespaceapp.ui.views.bottomsheet

import android.view.View

/**
 * Coordinate the visibility of a content [View] with the slide of a bottom sheet.
 */
class ContentVisibilityCoordinator(private val contentView: View) : BottomSheetObserver() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Remove the content view from the layout when the slide offset reaches 1
        if (slideOffset == 1f) {
            // Only an exact 1f hides the content. Any other offset, even 0.99, makes it visible
            // again.
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
        }
    }
}
