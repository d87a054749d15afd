/*
 * Overlay that consumes every touch it receives and fades in and out over a background layer that
 * callers can tint and dim. fadeIn makes the view visible and then animates its alpha to 1 over
 * 300 ms. fadeOut animates alpha to 0 over 150 ms and hides the view only after that.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorroza.android.inventory.databinding.ViewProgressBinding

private const val FADE_IN_ALPHA_TARGET = 1f
private const val FADE_IN_DURATION_MILLIS = 300L
private const val FADE_OUT_ALPHA_TARGET = 0f
private const val FADE_OUT_DURATION_MILLIS = 150L

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewProgressBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Returning true from the touch listener consumes each event, so taps never pass to views
     * behind the overlay.
     */
    init {
        // Swallow touch events.
        setOnTouchListener { _, _ -> true }
    }

    fun setBackground(color: Int) {
        binding.progressBackground.setBackgroundColor(color)
    }

    fun setBackgroundAlpha(alpha: Float) {
        // This changes only the background layer's alpha, which is separate from the view alpha
        // that the fades animate.
        binding.progressBackground.alpha = alpha
    }

    fun fadeIn() {
        animate()
            .withStartAction {
                // Visibility is set when the animation starts, so a gone view can fade in; alpha
                // animates from whatever value it has at that moment.
                isVisible = true
            }
            .alpha(FADE_IN_ALPHA_TARGET)
            .setDuration(FADE_IN_DURATION_MILLIS)
            .start()
    }

    fun fadeOut() {
        animate()
            .alpha(FADE_OUT_ALPHA_TARGET)
            .setDuration(FADE_OUT_DURATION_MILLIS)
            .withEndAction {
                // The end action runs only when the animation ends normally, so a fadeIn that
                // interrupts this fade keeps the view visible.
                isGone = true
            }
            .start()
    }

}
