/*
 * A FrameLayout that draws its children with rounded corners. On each draw it renders the normal
 * content into an offscreen ARGB bitmap. It then erases the pixels outside a rounded rectangle
 * using an alpha mask, and copies the result to the real canvas. updateRadius sets both corner
 * radii and requests a redraw. The radii start at 0, which leaves the content square.
 */
package com.lorroza.android.asset.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundedView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var xRadius = 0f
    private var yRadius = 0f
    private var maskBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        // CLEAR erases content wherever the mask has coverage, which is outside the rounded shape.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Without this, a layout that draws nothing of its own would skip its draw method, and the
        // override would never run.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val offscreenCanvas = Canvas(offscreenBitmap)
        super.draw(offscreenCanvas)
        // The mask is rebuilt on every draw at the current size, and the previous mask is recycled
        // first.
        if (maskBitmap != null) {
            maskBitmap?.recycle()
        }
        maskBitmap = createMask(width, height)
        maskBitmap?.let {
            offscreenCanvas.drawBitmap(it, 0f, 0f, maskPaint)
        }
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
    }

    fun updateRadius(radius: Int) {
        xRadius = radius.toFloat()
        yRadius = radius.toFloat()
        invalidate()
    }

    /**
     * Fills the whole mask, then clears the rounded rectangle so that coverage remains only in the
     * corners. With radius 0 the whole mask is cleared and nothing is erased.
     */
    private fun createMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), xRadius, yRadius, paint)
        return mask
    }
}
