/*
 * A compound row view that inflates a title, a subtitle and an end icon into itself and exposes
 * them as properties. Each text and color property is backed by an observable delegate that writes
 * to the bound child view only when the new value differs from the stored one. The init block
 * applies fixed defaults first and then copies the styled XML attributes into these properties.
 * The subtitle is rendered from both its text and its max-lines value, so a change to either one
 * re-renders it.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.getThemeColor
import com.lorroza.android.commerce.common.extensions.android.content.textColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.textColorSecondary
import com.lorroza.android.commerce.common.extensions.android.support.constraint.setMinHeightFromDimen
import com.lorroza.android.commerce.common.extensions.android.text.setTextEllipsizedAtMaxLines
import com.lorroza.android.commerce.databinding.ViewTwoLineBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Lowest subtitle line count the view will accept; smaller values are raised to this when applied.
 */
private const val DEFAULT_MAX_LINES = 1

class TwoLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the delegates and the init block, so the binding already exists when any
     * delegate callback writes to a child view.
     */
    private val binding = ViewTwoLineBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence? by TitleDelegate()
    /**
     * The delegate starts at 0, so assigning 0 fires no callback and leaves the title view's own
     * color unchanged.
     */
    var titleTextColor: Int by TitleTextColorDelegate()
    var subtitle: CharSequence? by SubtitleDelegate()
    var subtitleTextColor: Int by SubtitleTextColorDelegate()
    var subtitleMaxLines: Int by SubtitleMaxLinesDelegate()
    var drawableEnd: Drawable?
        get() = binding.endIcon.drawable
        set(value) {
            binding.endIcon.setImageDrawable(value)
        }

    init {
        setMinHeightFromDimen(R.dimen.min_height_two_line)
        // Wrapping has to be allowed, or a subtitle max-lines value above 1 would have no effect.
        binding.twoLineSubtitle.isSingleLine = false
        // The max-lines delegate already starts at this value, so a later assignment of 1 fires no
        // callback; this call applies the default to the view directly.
        configureSubtitleMaxLines(DEFAULT_MAX_LINES)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.TwoLineView,
            defStyleAttr,
            0
        ).apply {
            title = getString(R.styleable.TwoLineView_android_title)
            titleTextColor = getColor(R.styleable.TwoLineView_android_titleTextColor, context.textColorPrimary)
            // Set before the subtitle so the first subtitle render already uses the configured
            // line count instead of rendering again once the count changes.
            subtitleMaxLines = getInt(R.styleable.TwoLineView_subtitleMaxLines, DEFAULT_MAX_LINES)
            subtitle = getString(R.styleable.TwoLineView_android_subtitle)
            subtitleTextColor = getColor(R.styleable.TwoLineView_android_subtitleTextColor, context.textColorSecondary)
            drawableEnd = getDrawable(R.styleable.TwoLineView_android_drawableEnd)
            // The styled attribute array must be recycled after its values are read.
            recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling dims the title; enabling restores its own color.
        if (!enabled) {
            binding.twoLineTitle.setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
        } else {
            // Uses the stored property rather than the view's current color, because disabling
            // overwrote the view's color.
            binding.twoLineTitle.setTextColor(titleTextColor)
        }

        super.setEnabled(enabled)
    }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    private fun configureSubtitleMaxLines(maxLines: Int) {
        // For example, 0 or -3 becomes 1, but the subtitleMaxLines property keeps the raw value
        // and that raw value is what the ellipsizing call receives.
        binding.twoLineSubtitle.maxLines = maxLines.coerceAtLeast(DEFAULT_MAX_LINES)
    }

    private fun ellipsizeAndRenderSubtitleText() {
        // Reads both the current text and the current max-lines value, so it has to run again
        // after either one changes.
        binding.twoLineSubtitle.setTextEllipsizedAtMaxLines(subtitle, subtitleMaxLines)
    }

    private inner class TitleDelegate : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) {
                binding.twoLineTitle.text = newValue
            }
        }
    }

    private inner class TitleTextColorDelegate : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                binding.twoLineTitle.setTextColor(newValue)
            }
        }
    }

    private inner class SubtitleDelegate : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) {
                ellipsizeAndRenderSubtitleText()
            }
        }
    }

    private inner class SubtitleTextColorDelegate : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                binding.twoLineSubtitle.setTextColor(newValue)
            }
        }
    }

    /**
     * Starts at the default, which is why init configures the view explicitly instead of relying
     * on this callback.
     */
    private inner class SubtitleMaxLinesDelegate : ObservableProperty<Int>(DEFAULT_MAX_LINES) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                configureSubtitleMaxLines(newValue)
                ellipsizeAndRenderSubtitleText()
            }
        }
    }
}
