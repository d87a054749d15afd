/*
 * Shows a title, a subtitle and an optional end icon in a row with a single-line minimum height,
 * taking initial values from XML attributes. The subtitle setter and the drawableEnd setter both
 * re-evaluate the icon's visibility, so the icon is hidden whenever a subtitle is present,
 * whatever the drawable. Text colors fall back to the theme's primary and secondary text colors
 * when their attributes are absent.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorSecondary
import com.lorroza.android.commerce.common.extensions.android.support.constraint.setMinHeightFromDimen
import com.lorroza.android.commerce.databinding.ViewSingleLineBinding

/**
 * A view for displaying a single line of text.
 */
class SingleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding = ViewSingleLineBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The title of the view.
     */
    var title: CharSequence?
        get() = binding.singleLineTitle.text
        set(value) {
            binding.singleLineTitle.text = value
        }

    /**
     * The color of the title text.
     */
    var titleTextColor: Int
        get() = binding.singleLineTitle.currentTextColor
        set(value) {
            binding.singleLineTitle.setTextColor(value)
        }

    /**
     * The summary of the view.
     */
    var subtitle: CharSequence?
        get() = binding.singleLineSubtitle.text
        set(value) {
            binding.singleLineSubtitle.text = value
            // This is re-evaluated here because the icon's visibility depends on the subtitle, not
            // on the drawable. For example, setting "Details" hides the icon, and clearing the
            // subtitle to "" shows it again.
            updateDrawableVisibility()
        }

    /**
     * The color of the summary text.
     */
    var subtitleTextColor: Int
        get() = binding.singleLineSubtitle.currentTextColor
        set(value) {
            binding.singleLineSubtitle.setTextColor(value)
        }

    var drawableEnd: Drawable?
        get() = binding.endIcon.drawable
        set(value) {
            binding.endIcon.setImageDrawable(value)
            // Visibility ignores the drawable itself: with no subtitle, the icon view stays
            // visible even when value is null.
            updateDrawableVisibility()
        }

    init {
        // This is set once and no setter changes it, so showing a subtitle does not raise the
        // minimum height.
        setMinHeightFromDimen(R.dimen.min_height_single_line)
        // Read attrs
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SingleLineView,
            defStyleAttr,
            0
        )

        title = typedArray.getString(R.styleable.SingleLineView_android_title)
        titleTextColor = typedArray.getColor(
            R.styleable.SingleLineView_android_titleTextColor,
            context.getTextColorPrimary()
        )
        subtitle = typedArray.getString(R.styleable.SingleLineView_android_subtitle)
        subtitleTextColor = typedArray.getColor(
            R.styleable.SingleLineView_android_subtitleTextColor,
            context.getTextColorSecondary()
        )

        // This is applied after the subtitle, so its setter sees the XML subtitle when deciding
        // visibility. A missing attribute gives null.
        drawableEnd = typedArray.getDrawable(R.styleable.SingleLineView_android_drawableEnd)

        // The array is recycled only after every attribute has been read from it.
        typedArray.recycle()
    }


    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    // The end icon is only shown while there is no subtitle.
    private fun updateDrawableVisibility() {
        binding.endIcon.visibility = if (subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
