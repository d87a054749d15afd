/*
 * Draws a drawable into a canvas by setting its bounds first, then drawing.
 */
package com.lorroza.android.analytics.ui.extensions

import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Canvas.drawDrawable(cx: Float, cy: Float, radius: Float, drawable: Drawable) {
    // Turns a centre and radius into an integer square box; for example cx 10, cy 20, radius 5
    // gives bounds 5, 15, 15, 25.
    this.drawDrawable((cx - radius).toInt(), (cy - radius).toInt(), (cx + radius).toInt(), (cy + radius).toInt(), drawable)
}

fun Canvas.drawDrawable(left: Int, top: Int, right: Int, bottom: Int, drawable: Drawable) {
    drawable.setBounds(left, top, right, bottom)
    drawable.draw(this)
}
