/*
 * Provides an abstract FrameLayout that inflates a layout chosen by the subclass, which holds a
 * Material text field, and keeps the input, hint, helper text, error, input type, line count and
 * all-caps setting applied to that field. Each property keeps its value and pushes it to the edit
 * text or its optional TextInputLayout only when the value changes. Input type, max lines and caps
 * all go through one private method that reapplies the three together. Typed text flows back
 * through a text-changed listener into the cached input and the public callback. The base init
 * block reads layoutResourceId, inputLayout and editText before the subclass's own initializers
 * run.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.ui.supplementary.TextChangedListener
import com.lorroza.android.commerce.util.addInputFilter
import com.lorroza.android.commerce.util.removeInputFilter
import com.lorroza.android.commerce.util.setTextWithoutCallbacks
import kotlin.properties.Delegates.observable

private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT

private const val DEFAULT_MAX_LINES = 1

private const val DEFAULT_ALL_CAPS = false

abstract class BaseTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    abstract val layoutResourceId: Int

    abstract val inputLayout: TextInputLayout?
    abstract val editText: TextInputEditText

    var onInputChangedListener: ((String) -> Unit)? = null

    private var _input: CharSequence? = null

    var input: CharSequence?
        get() = _input
        set(value) {
            // Equal values skip the write. Otherwise onTextChangedListener is handed to
            // setTextWithoutCallbacks alongside the new text.
            if (_input != value) {
                _input = value
                editText.setTextWithoutCallbacks(value, onTextChangedListener)
            }
        }

    var hint: CharSequence? by observable<CharSequence?>(null) { _, old, new ->
        if (old != new) {
            when {
                // With a TextInputLayout present, the hint goes on the layout instead of the edit
                // text.
                inputLayout != null -> inputLayout?.hint = new
                else                -> editText.hint = new
            }
        }
    }

    var helperText: CharSequence? by observable<CharSequence?>(null) { _, old, new ->
        if (old != new) {
            configureHelperText(new)
        }
    }

    var error: CharSequence? by observable<CharSequence?>(null) { _, old, new ->
        if (old != new) {
            configureError(new)
        }
    }

    /**
     * Starts at 0 so that any value read in init differs and triggers configureInputType.
     */
    var textInputType: Int by observable(0) { _, old, new ->
        if (old != new) {
            configureInputType(new)
        }
    }

    /**
     * A starting value of 0 is still valid, because configureInputType clamps anything below 1 up
     * to 1.
     */
    var maxLines: Int by observable(0) { _, old, new ->
        if (old != new) {
            configureMaxLines(new)
        }
    }

    var textAllCaps: Boolean by observable(false) { _, old, new ->
        if (old != new) {
            configureAllCaps(new)
        }
    }

    fun setInput(@StringRes stringId: Int) {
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

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        inputLayout?.isHelperTextEnabled = helperText != null
        inputLayout?.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        inputLayout?.isErrorEnabled = error != null
        inputLayout?.error = error
    }

    /**
     * Each of these three entry points passes its new value plus the other two current property
     * values, so a change to one never drops the others.
     */
    internal fun configureInputType(textInputType: Int) {
        configureInputType(textInputType, maxLines, textAllCaps)
    }

    internal fun configureAllCaps(textAllCaps: Boolean) {
        configureInputType(textInputType, maxLines, textAllCaps)
    }

    internal fun configureMaxLines(maxLines: Int) {
        configureInputType(textInputType, maxLines, textAllCaps)
    }

    private fun configureInputType(inputType: Int, maxLines: Int, textAllCaps: Boolean) {
        // For example, 0 or -3 become 1, which gives a single-line field that scrolls
        // horizontally, while 4 gives a four-line field.
        val actualMaxLines = maxOf(maxLines, 1)
        val isSingleLine = actualMaxLines == 1

        editText.setSingleLine(isSingleLine)
        editText.setHorizontallyScrolling(isSingleLine)

        // Text class and autocorrect are added unless the requested type names another class. With
        // all caps on, the caps flag is added as well.
        val inputClass = inputType and InputType.TYPE_MASK_CLASS
        // Types with no class (0) or the text class get text and autocorrect added.
        // TYPE_CLASS_NUMBER, for example, passes through unchanged.
        var actualType = if (inputClass == 0 || inputClass == InputType.TYPE_CLASS_TEXT) {
            inputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
        } else {
            inputType
        }
        if (textAllCaps) {
            actualType = actualType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
        // setRawInputType changes only the content type integer and leaves the view's other text
        // state alone.
        editText.setRawInputType(actualType)
        // The caps flag only asks the keyboard for capitals, while the filter converts the
        // characters themselves. The lazy filter is a single instance, so adding and removing it
        // refer to the same object.
        if (textAllCaps) {
            editText.addInputFilter(allCapsFilter)
        } else {
            editText.removeInputFilter(allCapsFilter)
        }
        editText.maxLines = actualMaxLines
    }

    private val onTextChangedListener = object : TextChangedListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Caches edits made in the field, so the input getter reflects typed text.
            _input = s?.toString()
            onInputChangedListener?.invoke(s.toString())
        }
    }

    // Re-enables the hint animation once the field gains focus for the first time
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The listener removes itself, so the hint animation is switched on only once per
            // attach.
            editText.onFocusChangeListener = null
            inputLayout?.isHintAnimationEnabled = true
        }
    }

    private val allCapsFilter: InputFilter.AllCaps by lazy { InputFilter.AllCaps() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Installs the focus listener on each attach, and it is cleared again on detach.
        editText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText.onFocusChangeListener = null
    }

    init {
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)
        // The hint animation stays off until inputOnFocusChangeListener turns it on at the first
        // focus.
        inputLayout?.isHintAnimationEnabled = false

        // Defaults are applied directly because the observable properties begin at 0 or false.
        configureInputType(DEFAULT_INPUT_TYPE, DEFAULT_MAX_LINES, DEFAULT_ALL_CAPS)

        editText.apply {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
        }

        // Assignments here go through the observable delegates. A missing maxLines attribute, for
        // example, yields 1, which differs from 0 and so reapplies the input type. The typed array
        // is recycled once all attributes are read.
        context.obtainStyledAttributes(attrs, R.styleable.BaseTextInputView, defStyleAttr, defStyleRes).run {
            hint = getString(R.styleable.BaseTextInputView_android_hint)
            helperText = getString(R.styleable.BaseTextInputView_helperText)
            textInputType = getInt(R.styleable.BaseTextInputView_android_inputType, DEFAULT_INPUT_TYPE)
            maxLines = getInt(R.styleable.BaseTextInputView_android_maxLines, DEFAULT_MAX_LINES)
            textAllCaps = getBoolean(R.styleable.BaseTextInputView_android_textAllCaps, DEFAULT_ALL_CAPS)
            recycle()
        }
    }

}
