package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.inventory.ui.supplementary.TextChangedListener
import com.lorroza.android.inventory.util.addInputFilter
import com.lorroza.android.inventory.util.removeInputFilter
import com.lorroza.android.inventory.util.setTextWithoutCallbacks

/** A custom view with an [TextInputLayout] and an internal [TextInputEditText]. */
abstract class BaseTextInputView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** View-binding for the child, created by [initViewBinding]. */
    protected val binding: B = initViewBinding()

    /** A nullable [TextInputLayout] wrapping [editText]. */
    abstract val inputLayout: TextInputLayout?

    /** An actual [EditText] that displays the given input string. */
    abstract val editText: TextInputEditText

    /** A callback to receive updates to the current input. */
    var onInputChangedListener: ((String) -> Unit)? = null

    /**
     * Backing store for input; onTextChangedListener keeps it in step with typing, so reading
     * input never queries editText.
     */
    private var _input: CharSequence? = null

    /** Represents the string value displayed in the [editText]. */
    var input: CharSequence?
        get() = _input
        set(value) {
            // Equal values are skipped so editText is not rewritten, which would move its cursor.
            if (_input != value) {
                _input = value
                editText.setTextWithoutCallbacks(value, onTextChangedListener)
            }
        }

    fun setInput(@StringRes stringId: Int) {
        input = context.getString(stringId)
    }

    /** Represents the hint/label displayed when no text has been inputted. */
    var hint: CharSequence? by HintDelegate(null, this)

    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    /** Represents the additional message to be displayed below the input layout. */
    var helperText: CharSequence? by HelperTextDelegate(null, this)

    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    /** Represents the error message to be displayed below the input layout. */
    var error: CharSequence? by ErrorDelegate(null, this)

    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }

    /** Represents the text input type to be enabled. */
    var textInputType: Int by TextInputTypeDelegate(0, this)

    /** Represents the maximum number of lines to be displayed. */
    var maxLines: Int by MaxLinesDelegate(0, this)

    /** Flag that indicates whether the displayed text is fully capitalized. */
    var textAllCaps: Boolean by TextAllCapsDelegate(false, this)

    /** A lazily instantiated filter that converts all entered input into caps. */
    private val allCapsFilter by lazy {
        InputFilter.AllCaps()
    }

    /**
     * Must stay declared above init, which registers it; properties initialize in declaration
     * order, so moving it below would register an uninitialized field.
     */
    private val onTextChangedListener = object : TextChangedListener {

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // User edits update the backing field directly, bypassing the input setter. A null
            // sequence reaches the callback as the string "null".
            _input = sequence?.toString()
            onInputChangedListener?.invoke(sequence.toString())
        }
    }

    init {
        // disable hint animations until the edit text first gains focus
        inputLayout?.isHintAnimationEnabled = false

        // bootstrapping initial input-type, max-lines, and all-caps flag
        configureInputType(inputType = DEFAULT_INPUT_TYPE, maxLines = 1, textAllCaps = false)

        editText.setOnEditorActionListener(KeyboardClosingEditorActionListener())

        editText.addTextChangedListener(onTextChangedListener)

        // extract styled attributes if necessary
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTextInputView,
            defStyleAttr,
            defStyleRes
        ).apply {
            // A missing attribute returns null, which equals the delegate's starting value, so
            // nothing is applied.
            hint = getString(R.styleable.BaseTextInputView_android_hint)
            helperText = getString(R.styleable.BaseTextInputView_helperText)
            textInputType = getInt(
                R.styleable.BaseTextInputView_android_inputType,
                DEFAULT_INPUT_TYPE
            )
            maxLines = getInt(
                R.styleable.BaseTextInputView_android_maxLines,
                DEFAULT_MAX_LINES
            )
            textAllCaps = getBoolean(
                R.styleable.BaseTextInputView_android_textAllCaps,
                DEFAULT_ALL_CAPS
            )
        }.also {
            // The TypedArray must be recycled once all attributes are read.
            it.recycle()
        }
    }

    /**
     * index must lie within the current text length.
     */
    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        inputLayout?.run {
            // The helper area is shown for any non-null text, including empty text. Without an
            // inputLayout, helper text and errors are dropped.
            isHelperTextEnabled = helperText != null
            setHelperText(helperText)
        }
    }

    internal fun configureError(error: CharSequence?) {
        inputLayout?.run {
            isErrorEnabled = error != null
            setError(error)
        }
    }

    internal fun configureInputType(inputType: Int) {
        configureInputType(
            inputType = inputType,
            maxLines = maxLines,
            textAllCaps = textAllCaps
        )
    }

    internal fun configureAllCaps(allCapsEnabled: Boolean) {
        configureInputType(
            inputType = textInputType,
            maxLines = maxLines,
            textAllCaps = allCapsEnabled
        )
    }

    internal fun configureMaxLines(maxLines: Int) {
        configureInputType(
            inputType = textInputType,
            maxLines = maxLines,
            textAllCaps = textAllCaps
        )
    }

    private fun configureInputType(
        inputType: Int,
        maxLines: Int,
        textAllCaps: Boolean
    ) {
        // Zero or negative limits become 1, for example the delegate's starting value of 0.
        val maxLinesSanitized = Math.max(maxLines, 1)

        editText.apply {
            isSingleLine = maxLinesSanitized == 1
            setHorizontallyScrolling(maxLinesSanitized == 1)
            // Text class and autocorrect are added to the caller's flags unless they name another
            // class, so passing 0 yields the default type.
            val inputClass = inputType.and(InputType.TYPE_MASK_CLASS)
            val newInputType = if (inputClass == 0 || inputClass == InputType.TYPE_CLASS_TEXT) {
                inputType.or(
                    InputType.TYPE_CLASS_TEXT.or(
                        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                    )
                )
            } else {
                inputType
            }
            setRawInputType(
                if (textAllCaps) {
                    newInputType.or(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                } else {
                    newInputType
                }
            )
            // The caps flag only changes the keyboard; the filter uppercases the text itself.
            if (textAllCaps) {
                addInputFilter(allCapsFilter)
            } else {
                removeInputFilter(allCapsFilter)
            }
            this.maxLines = maxLinesSanitized
        }
    }

    /**
     * Runs once: on first focus it unregisters itself and turns on hint animation, which then
     * stays on.
     */
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            editText.onFocusChangeListener = null
            inputLayout?.isHintAnimationEnabled = true
        }
    }

    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Re-armed on every attach and cleared on detach, so no listener is held while the view is
        // off-window.
        editText.onFocusChangeListener = inputOnFocusChangeListener
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText.onFocusChangeListener = null
    }

    /**
     * Method to be implemented by each subclass, usually cannot be done inline.
     * ie
     * class MyView: ViewFrameLayout(context) {
     *   override fun initViewBinding(): MyViewBinding = MyViewBinding.inflate(
     *     LayoutInflater.from(context),
     *     this,
     *     false
     *   )
     * }
     */
    abstract fun initViewBinding(): B
}
