/*
 * Draws a progress overlay that swallows every touch while shown. It fades in or out by animating
 * its own alpha, becoming visible at the start of a fade-in and gone at the end of a fade-out.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.lorroza.android.commerce.databinding.ViewProgressBinding

private const val FADE_IN_ALPHA_TARGET = 1.0f
private const val FADE_OUT_ALPHA_TARGET = 0.0f

private const val FADE_IN_DURATION_MILLIS = 300L
private const val FADE_OUT_DURATION_MILLIS = 150L

/**
 * A style-able progress view.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProgressBinding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Consume all touches so views underneath cannot be interacted with.
        setOnTouchListener { _, _ -> true }
    }

    fun setBackground(@ColorInt color: Int) = binding.progressBackground.setBackgroundColor(color)

    /**
     * Only the background child's alpha changes; the fades animate this whole view.
     */
    fun setBackgroundAlpha(alpha: Float) = binding.progressBackground.setAlpha(alpha)

    fun fadeIn() {
        animate()
            .withStartAction { visibility = VISIBLE }
            .alpha(FADE_IN_ALPHA_TARGET)
            .setDuration(FADE_IN_DURATION_MILLIS)
            .start()
    }

    /**
     * GONE is set only when the animation ends, so the overlay keeps blocking touches while it
     * fades.
     */
    fun fadeOut() {
        animate()
            .alpha(FADE_OUT_ALPHA_TARGET)
            .setDuration(FADE_OUT_DURATION_MILLIS)
            .withEndAction { visibility = GONE }
            .start()
    }
}
