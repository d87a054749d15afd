package com.lorroza.android.squarespaceapp.ui.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines the view as a rectangle with rounded top corners of the given radius. The rectangle
 * runs one radius past the bottom edge, so the bottom corners stay square.
 */
class RadiusOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
