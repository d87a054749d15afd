/*
 * Wraps an inflated TextInputLayout and TextInputEditText pair as a whole-number entry field. Each
 * public property is an observable delegate that pushes a new value into the child views only when
 * it differs from the old one. Typed text flows back through onTextChangedListener into input and
 * then to onInputChangedListener. Changing max rebuilds the LongInputFilter, and the hint
 * animation stays off until the field first gains focus while attached.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.supplementary.IntTextChangedListener
import com.lorroza.android.commerce.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.ui.supplementary.LongInputFilter
import com.lorroza.android.commerce.util.addInputFilter
import com.lorroza.android.commerce.util.removeInputFilter
import com.lorroza.android.commerce.util.setTextWithoutCallbacks
import kotlin.properties.Delegates

/**
 * Used when the android:max attribute is absent, so the filter's default bound is the top of the
 * Int range.
 */
private const val DEFAULT_MAX_INPUT = Int.MAX_VALUE

class IntInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Setting this writes the text, and passes onTextChangedListener to setTextWithoutCallbacks.
     * The inequality check stops a loop: typing "42" makes the listener set input from null to 42,
     * the observer writes "42", and a repeat of 42 does nothing.
     */
    var input: Int? by Delegates.observable<Int?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            findViewById<TextInputEditText>(R.id.intInputEditText).setTextWithoutCallbacks(
                newValue?.toString(), onTextChangedListener
            )
        }
    }

    var hint: CharSequence? by Delegates.observable<CharSequence?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            findViewById<TextInputLayout>(R.id.intInputLayout).hint = newValue
        }
    }

    var helperText: CharSequence? by Delegates.observable<CharSequence?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            configureHelperText(newValue)
        }
    }
    var error: CharSequence? by Delegates.observable<CharSequence?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            configureError(newValue)
        }
    }

    var onInputChangedListener: ((Int?) -> Unit)? = null
    /**
     * Updates input before invoking the external callback, so the callback sees input already
     * equal to its argument.
     */
    internal val onTextChangedListener = IntTextChangedListener {
        input = it
        onInputChangedListener?.invoke(it)
    }

    /**
     * Clears itself on first focus so the enabling runs once; onAttachedToWindow installs it again
     * after any re-attach.
     */
    private val inputOnFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Enable hint animation after this input becomes focused -- this allows
            // us to not animate the hint the first time it's rendered.
            findViewById<TextInputEditText>(R.id.intInputEditText).onFocusChangeListener = null
            findViewById<TextInputLayout>(R.id.intInputLayout).isHintAnimationEnabled = true
        }
    }

    /**
     * The initial filter is added in init, not here; later changes remove the old filter before
     * adding the new one, so at most one of these filters sits on the edit text.
     */
    private var inputFilter by Delegates.observable(
        LongInputFilter(DEFAULT_MAX_INPUT)
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            findViewById<TextInputEditText>(R.id.intInputEditText)
                .removeInputFilter(oldValue)
            findViewById<TextInputEditText>(R.id.intInputEditText)
                .addInputFilter(newValue)
        }
    }

    /**
     * For example, max = 100 replaces the current filter with LongInputFilter(100), which reaches
     * the edit text through the inputFilter observer.
     */
    var max: Int by Delegates.observable(DEFAULT_MAX_INPUT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            inputFilter = LongInputFilter(newValue)
        }
    }

    init {
        // Inflation must come first, because every findViewById below and in the property
        // observers needs these children.
        LayoutInflater.from(context).inflate(R.layout.view_int_input, this, true)
        // disables only for initial render... enabled later when focused.
        findViewById<TextInputLayout>(R.id.intInputLayout).isHintAnimationEnabled = false
        findViewById<TextInputEditText>(R.id.intInputEditText).apply {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
            addInputFilter(inputFilter)
        }
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.IntInputView, defStyleAttr, 0
        )
        // Setting hint and helperText here fires their observers only when the attribute is
        // present, since a missing attribute yields null, the same as the starting value.
        hint = styledAttrs.getString(R.styleable.IntInputView_android_hint)
        helperText = styledAttrs.getString(R.styleable.IntInputView_helperText)
        // When the attribute is missing this equals the default, so no filter swap happens.
        max = styledAttrs.getInt(R.styleable.IntInputView_android_max, DEFAULT_MAX_INPUT)
        // The TypedArray is read in full before recycling, and must not be used after this.
        styledAttrs.recycle()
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

    /**
     * A null argument turns helper text off, and any non-null value turns it on.
     */
    internal fun configureHelperText(helperText: CharSequence?) {
        findViewById<TextInputLayout>(R.id.intInputLayout).apply {
            isHelperTextEnabled = helperText != null
            this.helperText = helperText
        }
    }

    /**
     * A null argument turns the error display off, and any non-null value turns it on.
     */
    internal fun configureError(error: CharSequence?) {
        findViewById<TextInputLayout>(R.id.intInputLayout).apply {
            isErrorEnabled = error != null
            this.error = error
        }
    }

    fun isInputFocused(): Boolean {
        return findViewById<TextInputEditText>(R.id.intInputEditText).hasFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus listener is present only while attached, and detaching removes it.
        findViewById<TextInputEditText>(R.id.intInputEditText).onFocusChangeListener =
            inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<TextInputEditText>(R.id.intInputEditText).onFocusChangeListener = null
    }

    /**
     * Holds no state of its own and reads or writes the edit text's colour directly.
     */
    var inputTextColor: Int
        get() = findViewById<TextInputEditText>(R.id.intInputEditText).currentTextColor
        set(value) = findViewById<TextInputEditText>(R.id.intInputEditText).setTextColor(value)
}
