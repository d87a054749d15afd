package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.getThemeColor
import com.lorroza.android.commerce.util.setMinHeightFromDimen
import com.lorroza.android.commerce.util.setTextEllipsizedAtMaxLines
import com.lorroza.android.commerce.util.textColorPrimary
import com.lorroza.android.commerce.util.textColorSecondary

import kotlin.properties.Delegates

private const val DEFAULT_MAX_LINES = 1

/**
 * Two line view encapsulating a single title and single subtitle TextView.
 *
 * This custom view has two important attributes:
 * @param R.styleable.TwoLineView#subtitleMaxLines specifies the maximum number of lines that the
 *   subtitle can occupy.
 * @param R.styleable.TwoLineView#drawableEnd specifies an optional icon that appears on the end of
 *   the view.
 */
class TwoLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The title view is written only when the value changes, so assigning null at first leaves the
     * layout's own text.
     */
    var title: CharSequence? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            findViewById<TextView>(R.id.twoLineTitle).text = new
        }
    }

    /**
     * The initial value 0 means a resolved color of 0 counts as no change, so setTextColor is not
     * called and the layout's color stays.
     */
    var titleTextColor: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            findViewById<TextView>(R.id.twoLineTitle).setTextColor(new)
        }
    }

    var subtitle: CharSequence? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            // Re-renders with the current subtitleMaxLines, so both the text and the line count
            // drive ellipsizing.
            ellipsizeAndRenderSubtitleText()
        }
    }

    var subtitleTextColor: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            findViewById<TextView>(R.id.twoLineSubtitle).setTextColor(new)
        }
    }

    var subtitleMaxLines: Int by Delegates.observable(DEFAULT_MAX_LINES) { _, old, new ->
        if (old != new) {
            configureSubtitleMaxLines(new)
            ellipsizeAndRenderSubtitleText()
        }
    }

    /**
     * Icon displayed at the end/right-side of the view.
     */
    var drawableEnd: Drawable?
        get() = findViewById<ImageView>(R.id.endIcon).drawable
        set(value) {
            findViewById<ImageView>(R.id.endIcon).setImageDrawable(value)
        }

    init {
        // With attachToRoot true, the children join this view, so the findViewById lookups below
        // resolve only after this call.
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_two_line, this as ViewGroup, true)

        setMinHeightFromDimen(R.dimen.min_height_two_line)

        // because we can adjust the max number of lines for the subtitle, we need to explicitly
        // reset the TextView to allow multiple lines (because android:singleLine overrides the
        // setMaxLines() method).
        findViewById<TextView>(R.id.twoLineSubtitle).setSingleLine(false)
        // Sets the TextView's limit directly because the subtitleMaxLines observer fires only on a
        // change. If the attribute resolves to DEFAULT_MAX_LINES, this is the only place the limit
        // is applied. It must follow setSingleLine(false).
        configureSubtitleMaxLines(DEFAULT_MAX_LINES)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TwoLineView, defStyleAttr, 0
        )

        title = typedArray.getString(R.styleable.TwoLineView_android_title)

        titleTextColor = typedArray.getColor(
            R.styleable.TwoLineView_android_titleTextColor, context.textColorPrimary
        )

        // Assigned before subtitle so the first subtitle render already ellipsizes at the
        // attribute's line count.
        subtitleMaxLines = typedArray.getInt(
            R.styleable.TwoLineView_subtitleMaxLines, DEFAULT_MAX_LINES
        )

        subtitle = typedArray.getString(R.styleable.TwoLineView_android_subtitle)

        subtitleTextColor = typedArray.getColor(
            R.styleable.TwoLineView_android_subtitleTextColor, context.textColorSecondary
        )
        drawableEnd = typedArray.getDrawable(R.styleable.TwoLineView_android_drawableEnd)

        // The typed array is read only above this point, since it must not be used after
        // recycling.
        typedArray.recycle()
    }

    /**
     * Disable the view which also dims the title to provide visual cues about the view's disabled
     * state.
     */
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            findViewById<TextView>(R.id.twoLineTitle).setTextColor(context.getThemeColor(
                android.R.attr.textColorSecondary))
        } else {
            findViewById<TextView>(R.id.twoLineTitle).setTextColor(titleTextColor)
        }
        super.setEnabled(enabled)
    }

    /**
     * Overload setTitle() to accept an int attribute for string resources.
     */
    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    /**
     * If the number of lines has changed, we must notify the TextView subtitle to change to
     * accommodate that change, otherwise the views will be out of sync with the number of ellipsized
     * lines.
     */
    private fun configureSubtitleMaxLines(maxLines: Int) {
        // Values below DEFAULT_MAX_LINES are raised on the TextView only, so 0 or -2 gives 1 line.
        // The subtitleMaxLines property keeps the raw value.
        findViewById<TextView>(R.id.twoLineSubtitle).maxLines =
            maxLines.coerceAtLeast(DEFAULT_MAX_LINES)
    }

    private fun ellipsizeAndRenderSubtitleText() {
        findViewById<TextView>(R.id.twoLineSubtitle).setTextEllipsizedAtMaxLines(
            subtitle, subtitleMaxLines
        )
    }
}
