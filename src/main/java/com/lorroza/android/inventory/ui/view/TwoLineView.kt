/*
 * Shows a title, a subtitle capped at a configurable number of lines, and an optional trailing
 * icon inside a ConstraintLayout. Each public text, colour and line-limit property writes to a
 * private delegate that updates the bound child view only when the value changes. Subtitle text
 * and line limit share one render path, so ellipsizing reads both current values. The constructor
 * feeds styled attributes through the same properties, and setEnabled swaps the displayed title
 * colour without touching the stored one.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewTwoLineNewBinding
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.getThemeColor
import com.lorroza.android.inventory.util.setMinHeightFromDimen
import com.lorroza.android.inventory.util.setTextEllipsizedAtMaxLines
import kotlin.math.max
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Observable property that runs [onChange] with the new value only when it differs from the old one.
 */
private inline fun <T> reRenderOnChanged(
    initialValue: T,
    crossinline onChange: (T) -> Unit
): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            // Because of this equality check, assigning the starting value does nothing: a null
            // title from attributes leaves the TextView untouched, and a resolved colour equal to
            // 0 is never applied.
            if (oldValue != newValue) onChange(newValue)
        }
    }

/**
 * A view with a title and a subtitle of configurable max lines.
 * A min height of "@dimen/min_height_two_line" is applied in code.
 *
 * Attributes:
 *  - android:title
 *  - android:titleTextColor
 *  - android:subtitle
 *  - android:subtitleTextColor
 *  - subtitleMaxLines
 *  - android:drawableEnd
 */
class TwoLineView : ConstraintLayout {

    /**
     * Inflating with this as parent attaches the layout's views to this view; as a property
     * initializer it runs before the constructor body, so binding is ready when attributes are
     * applied.
     */
    private val binding: ViewTwoLineNewBinding =
        ViewTwoLineNewBinding.inflate(LayoutInflater.from(context), this)

    private var titleDelegate: CharSequence? by reRenderOnChanged<CharSequence?>(null) {
        binding.twoLineTitle.text = it
    }
    private var subtitleDelegate: CharSequence? by reRenderOnChanged<CharSequence?>(null) {
        ellipsizeAndRenderSubtitleText()
    }
    /**
     * Updates the TextView's line cap first, then re-ellipsizes the current subtitle against the
     * new limit.
     */
    private var subtitleMaxLinesDelegate: Int by reRenderOnChanged(DEFAULT_MAX_LINES) {
        configureSubtitleMaxLines(it)
        ellipsizeAndRenderSubtitleText()
    }
    private var titleTextColorDelegate: Int by reRenderOnChanged(0) {
        binding.twoLineTitle.setTextColor(it)
    }
    private var subtitleTextColorDelegate: Int by reRenderOnChanged(0) {
        binding.twoLineSubtitle.setTextColor(it)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        setMinHeightFromDimen(R.dimen.min_height_two_line)
        with(binding) {
            // Allow the subtitle to grow past one line
            twoLineSubtitle.isSingleLine = false
            // Applied directly because the delegate already starts at DEFAULT_MAX_LINES, so
            // assigning that value later would not fire its callback.
            configureSubtitleMaxLines(DEFAULT_MAX_LINES)
        }
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TwoLineView, defStyleAttr, 0
        )
        title = typedArray.getString(R.styleable.TwoLineView_android_title)
        titleTextColor = typedArray.getColor(
            R.styleable.TwoLineView_android_titleTextColor, context.getTextColorPrimary()
        )
        // Setting the limit before the subtitle lets the subtitle be ellipsized once with the
        // final limit.
        subtitleMaxLines = typedArray.getInt(R.styleable.TwoLineView_subtitleMaxLines, DEFAULT_MAX_LINES)
        subtitle = typedArray.getString(R.styleable.TwoLineView_android_subtitle)
        subtitleTextColor = typedArray.getColor(
            R.styleable.TwoLineView_android_subtitleTextColor, context.getTextColorSecondary()
        )
        drawableEnd = typedArray.getDrawable(R.styleable.TwoLineView_android_drawableEnd)
        // All attribute reads must finish before this; the TypedArray is not used afterwards.
        typedArray.recycle()
    }

    var title: CharSequence?
        get() = titleDelegate
        set(value) {
            titleDelegate = value
        }

    @get:ColorInt
    var titleTextColor: Int
        get() = titleTextColorDelegate
        set(value) {
            titleTextColorDelegate = value
        }

    var subtitle: CharSequence?
        get() = subtitleDelegate
        set(value) {
            subtitleDelegate = value
        }

    @get:ColorInt
    var subtitleTextColor: Int
        get() = subtitleTextColorDelegate
        set(value) {
            subtitleTextColorDelegate = value
        }

    var subtitleMaxLines: Int
        get() = subtitleMaxLinesDelegate
        set(value) {
            subtitleMaxLinesDelegate = value
        }

    var drawableEnd: Drawable?
        get() = binding.endIcon.drawable
        set(value) {
            binding.endIcon.setImageDrawable(value)
        }

    /**
     * Only the displayed title colour changes, so titleTextColor keeps its value and re-enabling
     * restores it; the subtitle colour is left as is.
     */
    override fun setEnabled(enabled: Boolean) {
        // Default text in disabled state should be secondary; enabling restores the title colour
        if (!enabled) binding.twoLineTitle.setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
        else binding.twoLineTitle.setTextColor(titleTextColor)
        super.setEnabled(enabled)
    }

    /**
     * Goes through the title property, so the same text twice is not re-rendered.
     */
    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    private fun configureSubtitleMaxLines(maxLines: Int) {
        // Limits below 1, for example 0 or -3, become 1 so at least one line shows;
        // subtitleMaxLines keeps the raw value.
        binding.twoLineSubtitle.maxLines = max(maxLines, 1)
    }

    private fun ellipsizeAndRenderSubtitleText() {
        // Receives the unclamped subtitleMaxLines, not the clamped value held by the TextView.
        binding.twoLineSubtitle.setTextEllipsizedAtMaxLines(subtitle, subtitleMaxLines)
    }
}
