package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

private val BottomSheetBehavior<*>.isOpen get() = state == BottomSheetBehavior.STATE_EXPANDED

internal fun BottomSheetBehavior<*>.setOpen(isOpen: Boolean) =
    if (isOpen) open() else dismiss()

private fun BottomSheetBehavior<*>.dismiss() {
    if (state != BottomSheetBehavior.STATE_HIDDEN) state = BottomSheetBehavior.STATE_HIDDEN
}

// Opening shows the sheet collapsed, not expanded
private fun BottomSheetBehavior<*>.open() {
    if (state != BottomSheetBehavior.STATE_COLLAPSED) state = BottomSheetBehavior.STATE_COLLAPSED
}

internal fun BottomSheetBehavior<*>.setOnDismissListener(callback: () -> Unit) {
    // setBottomSheetCallback keeps a single callback, so this replaces any earlier one. It also
    // fires when dismiss() hides the sheet from code.
    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) callback()
        }

        // Slide progress is ignored; only reaching HIDDEN matters.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}
