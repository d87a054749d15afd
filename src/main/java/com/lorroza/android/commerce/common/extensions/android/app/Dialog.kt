package com.lorroza.android.commerce.common.extensions.android.app

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics

/**
 * Removes the shadow along the top of the dialog's navigation bar on Android Oreo (Api 27)+,
 * should have no effect on previous versions.
 */
fun Dialog.removeNavigationBarShadow() {
    // The layer array below puts a transparent GradientDrawable under a white rectangle, so the
    // window background is clear except where the white layer shows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        val window = window ?: return
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val gradientDrawable = GradientDrawable()
        val mySolidColor = GradientDrawable()
        mySolidColor.setShape(GradientDrawable.RECTANGLE)
        mySolidColor.setColor(Color.WHITE)
        val layers = arrayOf<Drawable>(gradientDrawable, mySolidColor)
        val layer = LayerDrawable(layers)
        // The white layer starts one full display height down, so it only covers what lies below
        // the reported display height.
        layer.setLayerInsetTop(1, dm.heightPixels)
        window.setBackgroundDrawable(layer)
    }
}
