/*
 * A one-shot layout listener that sets the preview toolbar's chevron at the end offsets and slides
 * its menu by the sheet offset.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import com.lorroza.android.squarespaceapp.R

class PreviewToolbarLayoutListener(private val offset: Float, private val fragment: EditorFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed on its first call, so it acts once per registration.
        v.removeOnLayoutChangeListener(this)
        when (offset) {
            0f -> fragment.binding.toolbarLayout.toolbarPreview.setNavigationIcon(R.drawable.ic_chevron_up)
            1f -> fragment.binding.toolbarLayout.toolbarPreview.setNavigationIcon(R.drawable.ic_chevron_down)
        }

        // With width 200, offset 0.25 gives 150 and offset 1 gives 0. The clamp keeps the shift
        // between 0 and the full width.
        fragment.binding.toolbarLayout.toolbarPreview.menuView?.translationX = ((fragment.previewToolbarMenuWidth * (1 - offset)).coerceIn(
            0f,
            fragment.previewToolbarMenuWidth
        ))
    }
}
