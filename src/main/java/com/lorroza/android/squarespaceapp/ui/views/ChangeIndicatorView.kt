/*
 * Custom view that draws a plus or a minus sign as stroked lines across its measured bounds,
 * picking sign and color from the positive flag. Each constructor calls init to build the Paint
 * before any draw. Setting positive calls invalidate, so onDraw runs again, resolves theme colors,
 * sets the paint, then hands off to drawPlus or drawMinus.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor

class ChangeIndicatorView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    lateinit var paint: Paint
    /**
     * Setting this schedules a redraw, and onDraw reads it to pick both the sign and its color.
     */
    var positive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    private var positiveColor = 0
    private var negativeColor = 0
    private var neutralColor = 0

    private fun init() {
        paint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initColors()
        val color = if (positive) positiveColor else negativeColor
        paint.color = color
        // Stroke width is in raw pixels and is not scaled by screen density.
        paint.strokeWidth = 2f
        val width = measuredWidth
        val height = measuredHeight

        if (positive) {
            drawPlus(canvas, height, width)
        } else {
            drawMinus(canvas, height, width)
        }
    }

    private fun drawPlus(canvas: Canvas, height: Int, width: Int) {
        // Integer division puts the center on a whole pixel, e.g. width 11 gives x = 5.
        canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height.toFloat(), paint)
        canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), paint)
    }

    private fun drawMinus(canvas: Canvas, height: Int, width: Int) {
        canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), paint)
    }

    // Theme colors are resolved lazily on the first draw
    private fun initColors() {
        // Zero doubles as the not-yet-resolved marker, so a theme color that resolves to 0 is
        // looked up again on every draw.
        if (positiveColor == 0) {
            positiveColor = context.resolveThemeColor(R.attr.positiveChange)
        }
        if (negativeColor == 0) {
            negativeColor = context.resolveThemeColor(R.attr.negativeChange)
        }
        if (neutralColor == 0) {
            neutralColor = context.resolveThemeColor(R.attr.neutralChange)
        }
    }
}
