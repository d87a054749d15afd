/*
 * Shows read-only text styled like a text input field, using an inflated input layout with an
 * inner edit text. Input, hint, helper text, error and max lines each live in an observable
 * delegate whose afterChange pushes the new value into the bound views only when it differs from
 * the old one, so assigning an equal value does nothing. Changing either the input or the max
 * lines re-renders the input text, ellipsized at the current line limit. The init block applies
 * defaults and XML attributes after the delegates exist, and touch interception keeps the inner
 * field from receiving events.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.textColorSecondary
import com.lorroza.android.commerce.common.extensions.android.text.setTextEllipsizedAtMaxLines
import com.lorroza.android.commerce.databinding.ViewTextInputPlaceholderBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Serves both as the max lines delegate's starting value and as the fallback when the maxLines
 * attribute is absent.
 */
private const val DEFAULT_MAX_LINES = 1

/**
 * An un-editable view that looks like a text input field, meant to be used as a
 * placeholder for a text input.
 */
class TextInputPlaceholderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    internal val binding = ViewTextInputPlaceholderBinding.inflate(
        LayoutInflater.from(context), this
    )

    // Old and new are compared before re-rendering, so setting the same text again leaves the edit
    // text untouched.
    private val inputDelegate = object : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) { ellipsizeAndRenderInputText() }
        }
    }

    private val hintDelegate = object : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) { binding.textInputPlaceholderLayout.hint = newValue }
        }
    }

    private val helperTextDelegate = object : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) configureHelperText(newValue)
        }
    }

    private val errorDelegate = object : ObservableProperty<CharSequence?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            if (oldValue != newValue) configureError(newValue)
        }
    }

    // On a change, the line limit is applied first and the input is then re-ellipsized against it,
    // so going from 1 to 3 lets wrapped text show up to three lines before truncation.
    private val maxLinesDelegate = object : ObservableProperty<Int>(DEFAULT_MAX_LINES) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            if (oldValue != newValue) {
                configureMaxLines(newValue)
                ellipsizeAndRenderInputText()
            }
        }
    }

    var input by inputDelegate

    var hint by hintDelegate

    var helperText by helperTextDelegate

    var error by errorDelegate

    /**
     * The maximum number of lines of text that the input field should show.
     *
     * Longer input is ellipsized at this number of lines.
     */
    var maxLines by maxLinesDelegate

    // This block runs after every delegate above is initialized, because the attribute assignments
    // below go through their afterChange callbacks.
    init {
        binding.textInputPlaceholderLayout.setDefaultHintTextColor(
            ColorStateList.valueOf(context.textColorSecondary)
        )

        binding.textInputPlaceholderEditText.apply {
            // Multi-line is turned off here so that a maxLines value above one can take effect.
            isSingleLine = false
            setRawInputType(
                InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            )
        }
        // The limit is applied explicitly because the delegate already holds DEFAULT_MAX_LINES. An
        // attribute value of 1 equals that value, so afterChange would not fire and the limit
        // would otherwise never reach the field.
        configureMaxLines(maxLines)

        context.obtainStyledAttributes(attrs, R.styleable.TextInputPlaceholderView, defStyleAttr, 0)
            .apply {
                maxLines = getInt(
                    R.styleable.TextInputPlaceholderView_android_maxLines,
                    DEFAULT_MAX_LINES
                )
                // A missing attribute yields null, which equals the initial value, so no view
                // update happens for it.
                hint = getString(R.styleable.TextInputPlaceholderView_android_hint)
                helperText = getString(R.styleable.TextInputPlaceholderView_helperText)
                recycle()
            }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public APIs
    ///////////////////////////////////////////////////////////////////////////

    fun setInput(@StringRes stringId: Int) {
        // The resource is resolved to text and routed through the input delegate, so the field
        // re-renders only if the text actually changed.
        input = context.getString(stringId)
    }

    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private helpers
    ///////////////////////////////////////////////////////////////////////////

    internal fun configureMaxLines(maxLines: Int) {
        // The value is clamped so that zero or a negative number, such as -2, still gives the
        // field one line.
        binding.textInputPlaceholderEditText.maxLines = maxOf(maxLines, 1)
    }

    internal fun ellipsizeAndRenderInputText() {
        binding.textInputPlaceholderEditText.apply {
            setTextEllipsizedAtMaxLines(input, this@TextInputPlaceholderView.maxLines)
        }
    }

    // Helper text is enabled for any non-null value, including empty text, and disabled by null.
    internal fun configureHelperText(helperText: CharSequence?) {
        binding.textInputPlaceholderLayout.isHelperTextEnabled = helperText != null
        binding.textInputPlaceholderLayout.helperText = helperText
    }

    // Null clears and disables the error, while any non-null value enables it, even an empty one.
    internal fun configureError(error: CharSequence?) {
        binding.textInputPlaceholderLayout.isErrorEnabled = error != null
        binding.textInputPlaceholderLayout.error = error
    }

    ///////////////////////////////////////////////////////////////////////////
    // Intercepting touch events
    ///////////////////////////////////////////////////////////////////////////

    /// Intercepts every touch event so the inner input field never receives one.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Because this returns true, every touch goes to this view's own onTouchEvent instead of
        // to its children.
        return true
    }
}
