/*
 * Shows a value in a Material text field that looks like an input but takes no touches, because
 * all touch events are intercepted before they reach the inner edit text. Five observable
 * properties hold the state, and each setter pushes a changed value into the inflated
 * TextInputLayout or TextInputEditText; setting an equal value does nothing. The init block must
 * inflate the layout before any property is assigned, because every observer looks up the children
 * by id. The input text and maxLines are rendered together, so changing either one re-renders the
 * text against the current line limit.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.getTextColorSecondary
import com.lorroza.android.commerce.util.setTextEllipsizedAtMaxLines
import kotlin.math.max
import kotlin.properties.Delegates

private const val DEFAULT_MAX_LINES = 1

class TextInputPlaceholderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null is the initial value, so assigning null before any text has been set triggers no
     * render.
     */
    var input: CharSequence? by Delegates.observable(null as CharSequence?) { _, old, new ->
        if (old != new) ellipsizeAndRenderInputText()
    }

    var hint: CharSequence? by Delegates.observable(null as CharSequence?) { _, old, new ->
        if (old != new) findViewById<TextInputLayout>(R.id.textInputPlaceholderLayout).hint = new
    }

    var helperText: CharSequence? by Delegates.observable(null as CharSequence?) { _, old, new ->
        if (old != new) configureHelperText(new)
    }

    var error: CharSequence? by Delegates.observable(null as CharSequence?) { _, old, new ->
        if (old != new) configureError(new)
    }

    /**
     * The observer runs after the new value is stored, so the render reads the new limit. A stored
     * value below one still reaches the text helper, while the edit text itself is clamped to one
     * line.
     */
    var maxLines: Int by Delegates.observable(DEFAULT_MAX_LINES) { _, old, new ->
        if (old != new) {
            configureMaxLines(new)
            ellipsizeAndRenderInputText()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_input_placeholder, this, true)
        findViewById<TextInputLayout>(R.id.textInputPlaceholderLayout)
                .defaultHintTextColor = ColorStateList.valueOf(context.getTextColorSecondary())
        findViewById<TextInputEditText>(R.id.textInputPlaceholderEditText).run {
            isSingleLine = false
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        }

        // This call is needed because assigning maxLines below only fires its observer when the
        // value differs. An XML value of 1, or no value, equals the default and would otherwise
        // leave the edit text unconfigured.
        configureMaxLines(DEFAULT_MAX_LINES)

        // defStyleAttr is passed through, but the default style resource here is 0 rather than
        // defStyleRes.
        context.obtainStyledAttributes(attrs, R.styleable.TextInputPlaceholderView, defStyleAttr, 0).apply {
            maxLines = getInt(R.styleable.TextInputPlaceholderView_android_maxLines, DEFAULT_MAX_LINES)
            hint = getString(R.styleable.TextInputPlaceholderView_android_hint)
            helperText = getString(R.styleable.TextInputPlaceholderView_helperText)
            recycle()
        }
    }

    fun setInput(@StringRes textResourceId: Int) { input = context.getString(textResourceId) }

    fun setHint(@StringRes textResourceId: Int) { hint = context.getString(textResourceId) }

    fun setHelperText(@StringRes textResourceId: Int) { helperText = context.getString(textResourceId) }

    fun setError(@StringRes textResourceId: Int) { error = context.getString(textResourceId) }

    /**
     * Values below one are raised to one.
     */
    private fun configureMaxLines(maxLines: Int) {
        findViewById<TextInputEditText>(R.id.textInputPlaceholderEditText).setMaxLines(max(maxLines, 1))
    }

    private fun ellipsizeAndRenderInputText() {
        findViewById<TextInputEditText>(R.id.textInputPlaceholderEditText)
                .setTextEllipsizedAtMaxLines(this.input, this.maxLines)
    }

    private fun configureHelperText(helperText: CharSequence?) {
        findViewById<TextInputLayout>(R.id.textInputPlaceholderLayout).apply {
            // A null text turns the helper area off instead of showing an empty line;
            // configureError below follows the same rule.
            isHelperTextEnabled = helperText != null
            setHelperText(helperText)
        }
    }

    private fun configureError(error: CharSequence?) {
        findViewById<TextInputLayout>(R.id.textInputPlaceholderLayout).apply {
            isErrorEnabled = error != null
            setError(error)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercept all touch events going through this child view in order to disable touch events.
        return true
    }
}
