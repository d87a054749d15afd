/*
 * Wraps an inflated text input layout and its edit text as one field whose text, hint, helper
 * text, error and keyboard settings are plain properties. Each observable property pushes its new
 * value to the inner views only when it differs from the old one. Input type, line count and
 * all-caps are always reapplied together through the private configureInputType. Typed text flows
 * from the edit text's change listener into the cached input and on to onInputChangedListener.
 * From attach until first focus, an internal focus listener is in charge; it then enables hint
 * animation and hands over to the caller's listener.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.databinding.ViewTextInputBinding
import com.lorroza.android.commerce.ui.stubs.TextChangedListener
import kotlin.properties.Delegates.observable

/**
 * Defaults that init applies before reading attributes, and the fallbacks used when an attribute
 * is absent.
 */
private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
private const val DEFAULT_MAX_LINES = 1
private const val DEFAULT_ALL_CAPS = false

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewTextInputBinding = ViewTextInputBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Lazy, so every add and remove call uses this same filter instance.
     */
    private val allCapsFilter by lazy { InputFilter.AllCaps() }

    /**
     * Cached text, written by the input setter and by every edit reported through
     * onTextChangedListener, so reading input never queries the edit text.
     */
    private var _input: CharSequence? = null
    var input
        get() = _input
        set(value) {
            // Equal values are ignored, so assigning the current text again leaves the edit text
            // untouched.
            if (_input != value) {
                _input = value
                // _input is already updated before the write, and onTextChangedListener is handed
                // over together with the value.
                binding.textInputEditText.setTextWithoutCallbacks(value, onTextChangedListener)
            }
        }

    var hint by observable<CharSequence?>(null) { _, oldHint, newHint ->
        if (oldHint != newHint) {
            binding.textInputLayout.hint = newHint
        }
    }

    var helperText by observable<CharSequence?>(null) { _, oldHint, newHint ->
        if (oldHint != newHint) {
            configureHelperText(newHint)
        }
    }

    var error by observable<CharSequence?>(null) { _, oldError, newError ->
        if (oldError != newError) {
            configureError(newError)
        }
    }

    /**
     * Starts at 0 rather than the default, so init's assignment of DEFAULT_INPUT_TYPE or the
     * attribute value counts as a change and runs configuration; maxLines likewise starts at 0
     * against a default of 1.
     */
    var textInputType by observable(0) { _, oldTextInputType, newTextInputType ->
        if (oldTextInputType != newTextInputType) {
            configureInputType(newTextInputType)
        }
    }

    var maxLines by observable(0) { _, oldMaxLines, newMaxLines ->
        if (oldMaxLines != newMaxLines) {
            configureMaxLines(newMaxLines)
        }
    }

    var textAllCaps by observable(false) { _, oldTextAllCaps, newTextAllCaps ->
        if (oldTextAllCaps != newTextAllCaps) {
            configureAllCaps(newTextAllCaps)
        }
    }

    var onInputChangedListener: ((String) -> Unit)? = null

    /**
     * Registered in init as the edit text's watcher; _input is set before notifying, so a listener
     * that reads input sees the new text.
     */
    private val onTextChangedListener = TextChangedListener { text, _, _, _ ->
        _input = text.toString()
        onInputChangedListener?.invoke(text.toString())
    }

    private var editTextFocusChangeListener: OnFocusChangeListener? = null

    // Hint animation stays off until the field first gains focus, then this listener hands over to
    // the one given to setOnEditTextFocusChangeListener, which it also tells of each change.
    private val inputOnFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            binding.textInputEditText.onFocusChangeListener = editTextFocusChangeListener
            binding.textInputLayout.isHintAnimationEnabled = true
        }
        editTextFocusChangeListener?.onFocusChange(view, hasFocus)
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

    fun setText(text: String) {
        binding.textInputEditText.setText(text)
    }

    fun setSelection(index: Int) {
        binding.textInputEditText.setSelection(index)
    }

    fun setOnEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        editTextFocusChangeListener = listener
        // While inputOnFocusChangeListener is installed, it forwards to the stored listener and
        // installs it on first focus; replacing it here would skip enabling hint animation.
        if (binding.textInputEditText.onFocusChangeListener !== inputOnFocusChangeListener) {
            binding.textInputEditText.onFocusChangeListener = listener
        }
    }

    @VisibleForTesting
    internal fun configureHelperText(helperText: CharSequence?) {
        // Any non-null text, even an empty one, enables the helper line; null disables it.
        binding.textInputLayout.isHelperTextEnabled = helperText != null
        binding.textInputLayout.helperText = helperText
    }

    @VisibleForTesting
    internal fun configureError(error: CharSequence?) {
        binding.textInputLayout.isErrorEnabled = error != null
        binding.textInputLayout.error = error
    }

    /**
     * Each of these three wrappers passes its own argument and reads the other two from the
     * current properties, which the observable delegates have already updated when they call in.
     */
    @VisibleForTesting
    internal fun configureInputType(textInputType: Int): Unit = configureInputType(textInputType, maxLines, textAllCaps)

    @VisibleForTesting
    internal fun configureAllCaps(textAllCaps: Boolean): Unit = configureInputType(textInputType, maxLines, textAllCaps)

    @VisibleForTesting
    internal fun configureMaxLines(maxLines: Int): Unit = configureInputType(textInputType, maxLines, textAllCaps)

    private fun configureInputType(inputType: Int, maxLines: Int, textAllCaps: Boolean) {
        val textInputEditText = binding.textInputEditText
        // maxLines below 1 counts as 1: 0 or 1 gives a single line, 3 gives multi-line.
        val singleLine = maxLines.coerceAtLeast(1) == 1
        textInputEditText.setSingleLine(singleLine)
        textInputEditText.setHorizontallyScrolling(singleLine)

        var inputType = inputType
        // Text class is added only when no class was requested; auto-correct is always added.
        if (inputType and InputType.TYPE_MASK_CLASS == 0) {
            inputType = inputType or InputType.TYPE_CLASS_TEXT
        }
        inputType = inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT

        // Asks the keyboard for capitals, while allCapsFilter below also converts the text that
        // goes in.
        if (textAllCaps) {
            inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

        // setRawInputType changes only the input type integer, leaving the single-line and
        // scrolling setup above as it is.
        textInputEditText.setRawInputType(inputType)

        if (textAllCaps) {
            textInputEditText.addInputFilter(allCapsFilter)
        } else {
            textInputEditText.removeInputFilter(allCapsFilter)
        }

        // Same coercion as above, so the initial property value 0 becomes 1.
        textInputEditText.maxLines = maxLines.coerceAtLeast(1)
    }

    init {
        binding.textInputLayout.isHintAnimationEnabled = false
        // textAllCaps starts at false, equal to its default, so its assignment below never
        // triggers configuration; this call sets the edit text up regardless. With no attributes:
        // this call runs, then textInputType 0→DEFAULT and maxLines 0→1 each reapply the same
        // settings.
        configureInputType(DEFAULT_INPUT_TYPE, DEFAULT_MAX_LINES, DEFAULT_ALL_CAPS)

        with(binding.textInputEditText) {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyleAttr, 0)

        hint = typedArray.getString(R.styleable.TextInputView_android_hint)
        helperText = typedArray.getString(R.styleable.TextInputView_helperText)
        textInputType = typedArray.getInt(R.styleable.TextInputView_android_inputType, DEFAULT_INPUT_TYPE)
        maxLines = typedArray.getInt(R.styleable.TextInputView_android_maxLines, DEFAULT_MAX_LINES)
        textAllCaps = typedArray.getBoolean(R.styleable.TextInputView_android_textAllCaps, DEFAULT_ALL_CAPS)

        // Recycled only after every attribute has been copied into a property.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on every attach; it passes focus changes on to the listener given to
        // setOnEditTextFocusChangeListener.
        binding.textInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }
}
