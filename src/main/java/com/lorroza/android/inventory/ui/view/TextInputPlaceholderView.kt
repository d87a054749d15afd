package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewTextInputPlaceholderNewBinding
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.setTextEllipsizedAtMaxLines

/**
 * A [TextInputPlaceholderView] is a [FrameLayout] that lays out a TextInputLayout containing a [TextInputEditText]
 * and uses it as a non-editable placeholder: all touch events are intercepted by this view, and the [input] text is
 * rendered into the [TextInputEditText] ellipsized at [maxLines] lines through [ellipsizeAndRenderInputText].
 * The hint, helper text and error are shown on the TextInputLayout.
 */
class TextInputPlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init; the property delegates below hold this view but touch binding only when a
     * value changes, which first happens after inflation.
     */
    internal val binding: ViewTextInputPlaceholderNewBinding

    var input: CharSequence? by InputDelegate(null, this)

    var hint: CharSequence? by HintDelegate(null, this)

    var helperText: CharSequence? by HelperTextDelegate(null, this)

    var error: CharSequence? by ErrorDelegate(null, this)

    var maxLines: Int by MaxLinesDelegate(DEFAULT_MAX_LINES, this)

    init {
        // Inflate the view_text_input_placeholder_new.xml layout and attach it to the view
        binding = ViewTextInputPlaceholderNewBinding.inflate(LayoutInflater.from(context), this)

        binding.textInputPlaceholderLayout.defaultHintTextColor =
            ColorStateList.valueOf(context.getTextColorSecondary())
        binding.textInputPlaceholderEditText.apply {
            // Multi-line plain text without suggestions
            setSingleLine(false)
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            // Applied directly because the maxLines delegate starts at DEFAULT_MAX_LINES, so
            // assigning that same value below fires no change.
            configureMaxLines(DEFAULT_MAX_LINES)
        }

        // The typed array must be recycled once read, as below.
        with(context.obtainStyledAttributes(attrs, R.styleable.TextInputPlaceholderView, defStyleAttr, 0)) {
            // When the attribute is absent or equals the default, the delegate sees no change and
            // the line limit set above stands.
            maxLines = getInt(R.styleable.TextInputPlaceholderView_android_maxLines, DEFAULT_MAX_LINES)
            // getString gives null when the attribute is absent, which matches the initial null,
            // so nothing is applied.
            hint = getString(R.styleable.TextInputPlaceholderView_android_hint)
            helperText = getString(R.styleable.TextInputPlaceholderView_helperText)
            recycle()
        }
    }

    /**
     * Sets the input on the view from a String resource.
     */
    fun setInput(@StringRes stringId: Int) {
        input = context.getString(stringId)
    }

    /**
     * Sets the hint text on the view from a String resource.
     */
    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    /**
     * Sets the helper text on the view from a String resource.
     */
    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    /**
     * Sets the error on the view from a String resource.
     */
    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }

    internal fun configureMaxLines(maxLines: Int) {
        // Clamped to at least one line, e.g. 0 or -3 become 1.
        binding.textInputPlaceholderEditText.setMaxLines(maxOf(maxLines, 1))
    }

    /**
     * Renders the [input] text into the [TextInputEditText], ellipsized at [maxLines] lines.
     */
    internal fun ellipsizeAndRenderInputText() {
        binding.textInputPlaceholderEditText.setTextEllipsizedAtMaxLines(input, maxLines)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        // Enabled only while non-null; an empty string still enables it, null clears and disables
        // it.
        binding.textInputPlaceholderLayout.isHelperTextEnabled = (helperText != null)
        binding.textInputPlaceholderLayout.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        // Same rule as helper text: null clears and disables the error, any other value enables
        // it.
        binding.textInputPlaceholderLayout.isErrorEnabled = (error != null)
        binding.textInputPlaceholderLayout.error = error
    }

    /**
     * Returning true routes every gesture to this view's own onTouchEvent, so the edit text never
     * takes focus or opens a keyboard.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercept all touch events so that the child views never receive them.
        return true
    }

}
