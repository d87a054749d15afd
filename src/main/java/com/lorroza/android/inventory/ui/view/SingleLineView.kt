/*
 * Shows a row with a title, a subtitle and an end icon, filled from XML attributes at construction
 * and through the properties afterwards. Each property reads and writes the inflated child views
 * directly, so no state is kept here beyond the binding. Setting either subtitle or drawableEnd
 * rechecks the icon's visibility against the current subtitle.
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
import com.lorroza.android.inventory.databinding.ViewSingleLineNewBinding
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.setMinHeightFromDimen

/** Single-line row with a title, a subtitle and an optional end drawable. */
class SingleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout's children to it. Every property
     * below reads or writes those children, so the binding must exist before the init block
     * assigns them.
     */
    private val binding = ViewSingleLineNewBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.singleLineTitle.text
        set(value) {
            binding.singleLineTitle.text = value
        }

    @get:ColorInt
    var titleTextColor: Int
        get() = binding.singleLineTitle.currentTextColor
        set(@ColorInt value) {
            binding.singleLineTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.singleLineSubtitle.text
        set(value) {
            binding.singleLineSubtitle.text = value
            // The end icon's visibility depends on the subtitle, so it is rechecked on every
            // subtitle change.
            updateDrawableVisibility()
        }

    @get:ColorInt
    var subtitleTextColor: Int
        get() = binding.singleLineSubtitle.currentTextColor
        set(@ColorInt value) {
            binding.singleLineSubtitle.setTextColor(value)
        }

    var drawableEnd: Drawable?
        get() = binding.endIcon.drawable
        set(value) {
            binding.endIcon.setImageDrawable(value)
            updateDrawableVisibility()
        }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    private fun updateDrawableVisibility() {
        // The icon shows only while the subtitle is null or empty. For example, a subtitle of "Box
        // 3" hides the icon even when drawableEnd is set.
        binding.endIcon.visibility = if (subtitle.isNullOrEmpty()) VISIBLE else GONE
    }

    init {
        setMinHeightFromDimen(R.dimen.min_height_single_line)
        // Values come from the SingleLineView styleable, and the TypedArray is recycled once all
        // five have been read.
        context.obtainStyledAttributes(attrs, R.styleable.SingleLineView, defStyleAttr, 0).apply {
            title = getString(R.styleable.SingleLineView_android_title)
            // Without an explicit title colour, the theme's primary text colour is used. The
            // subtitle colour below falls back to the secondary text colour in the same way.
            titleTextColor = getColor(R.styleable.SingleLineView_android_titleTextColor, context.getTextColorPrimary())
            // An absent subtitle attribute yields null, which leaves the end icon visible.
            subtitle = getString(R.styleable.SingleLineView_android_subtitle)
            subtitleTextColor =
                getColor(R.styleable.SingleLineView_android_subtitleTextColor, context.getTextColorSecondary())
            drawableEnd = getDrawable(R.styleable.SingleLineView_android_drawableEnd)
            recycle()
        }
    }
}
