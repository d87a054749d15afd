/*
 * Rasterises a vector drawable into a new ARGB_8888 bitmap at its intrinsic size, creating a fresh
 * bitmap on each access.
 */
package com.lorroza.android.analytics.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable

val VectorDrawable.bitmap: Bitmap
    get() {
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds match the canvas so the whole vector fills the bitmap.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }
