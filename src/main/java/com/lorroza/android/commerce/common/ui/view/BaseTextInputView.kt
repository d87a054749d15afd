/*
 * Wraps a subclass-supplied layout with a text field and an optional material input layout as one
 * input control. Input text, hint, helper text, error, input type, line count and caps are exposed
 * as properties. All but input are delegates that call back into this view on each real change to
 * update the field or layout. User edits flow through a text watcher into _input and then
 * onInputChangedListener, while writes to input go straight to the field. Construction inflates
 * the layout, applies default type settings, wires listeners, then reads XML attributes through
 * the same properties.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.ui.stubs.TextChangedListener
import kotlin.math.max

/**
 * Plain text with autocorrect; also the fallback when XML gives no android:inputType.
 */
private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or
        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT

/**
 * One line puts the field in single-line mode with horizontal scrolling (see configureInputType).
 */
private const val DEFAULT_MAX_LINES = 1

private const val DEFAULT_ALL_CAPS = false

/**
 * All three subclass members are called from the init block during base construction, so they must
 * not depend on state set up in the subclass's own constructor or initializers.
 */
abstract class BaseTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region Properties --------------------------------------------------------------------------

    private var _input: CharSequence? = null

    /**
     * Receives the new text for each change the watcher reports.
     */
    var onInputChangedListener: ((String) -> Unit)? = null

    var input: CharSequence?
        get() = _input
        set(value) {
            // Equal values skip the write to the field entirely.
            if (_input != value) {
                _input = value
                // _input is already set above, so the field is updated without depending on the
                // watcher to record it.
                getEditText().setTextWithoutCallbacks(value, onTextChangedListener)
            }
        }

    /**
     * Each delegate keeps its own value and acts only when a new value differs, so the starting
     * values here are never pushed to the view by themselves.
     */
    var hint: CharSequence? by HintProperty(null, this)

    var helperText: CharSequence? by HelperTextProperty(null, this)

    var error: CharSequence? by ErrorProperty(null, this)

    /**
     * Starts at 0 rather than DEFAULT_INPUT_TYPE, so the XML read in init counts as a change and
     * reapplies the type; maxLines likewise starts at 0 against a default of 1.
     */
    var textInputType: Int by TextInputTypeProperty(0, this)

    var maxLines: Int by MaxLinesProperty(0, this)

    var textAllCaps: Boolean by TextAllCapsProperty(false, this)

    /**
     * Attached to the field in init; updates _input before notifying the listener.
     */
    private val onTextChangedListener = TextChangedListener { s: CharSequence?, _: Int, _: Int, _: Int ->
        _input = s?.toString()
        onInputChangedListener?.invoke(s.toString())
    }

    // Hint animation is only enabled once the input has received focus for the first time.
    private val inputOnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                // Removes itself so it acts once; onAttachedToWindow installs it again.
                getEditText().setOnFocusChangeListener(null)
                getInputLayout()?.isHintAnimationEnabled = true
            }
        }

    /**
     * One shared instance, so removeInputFilter is handed the same object addInputFilter was.
     */
    private val allCapsFilter: InputFilter.AllCaps by lazy { InputFilter.AllCaps() }

    // endregion

    // region Subclass stubs ----------------------------------------------------------------------

    @get:LayoutRes
    abstract val layoutResourceId: Int

    abstract fun getEditText(): TextInputEditText

    /**
     * When null, hint is set on the edit text itself and helper text, error and hint animation are
     * skipped.
     */
    abstract fun getInputLayout(): TextInputLayout?

    // endregion

    // region Constructors ------------------------------------------------------------------------

    init {
        // Must come first, since every later step looks up the inflated field.
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)

        getInputLayout()?.isHintAnimationEnabled = false

        // Applied directly, not through the properties, whose delegates still hold 0, 0 and false.
        configureInputType(
            DEFAULT_INPUT_TYPE,
            DEFAULT_MAX_LINES,
            DEFAULT_ALL_CAPS
        )

        getEditText().apply {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
        }


        // Assigned through the properties, so only values differing from a delegate's current
        // value are applied: maxLines goes 0 to 1 and calls configureMaxLines, while textAllCaps
        // false equals false and does nothing.
        context.obtainStyledAttributes(attrs, R.styleable.BaseTextInputView, defStyleAttr, defStyleRes).apply {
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
        }.recycle()
    }

    // endregion

    // region Overrides ---------------------------------------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared on detach and set again here, so after reattaching the first-focus step can run
        // again.
        getEditText().onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getEditText().onFocusChangeListener = null
    }

    // endregion

    // region Public API --------------------------------------------------------------------------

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
        // The index must lie within the field's current text length.
        getEditText().setSelection(index)
    }

    // endregion

    // region Internal API ------------------------------------------------------------------------

    internal fun configureHelperText(helperText: CharSequence?) {
        // Helper text is enabled only for a non-null value, so null hides it.
        getInputLayout()?.isHelperTextEnabled = helperText != null
        getInputLayout()?.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        getInputLayout()?.isErrorEnabled = error != null
        getInputLayout()?.error = error
    }

    /**
     * Each of these keeps the other two current settings; the delegate has already stored the new
     * value when it calls in, so textInputType here reads the new type.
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

    private fun configureInputType(intputType: Int, maxLines: Int, textAllCaps: Boolean) {
        // Values below 1 are raised to 1: maxLines 0 gives a single-line field, 3 a multi-line
        // field without horizontal scrolling.
        val maxLinesDefault = max(maxLines, 1)
        val singleLine = maxLinesDefault == 1

        getEditText().apply {
            setSingleLine(singleLine)
            setHorizontallyScrolling(singleLine)

            val textCapsInputType = if (textAllCaps) InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS else 0

            // Class text and autocorrect are OR-ed in unless another class is named, e.g. 0x21
            // becomes 0x8021, plus 0x1000 for caps.
            val inputClass = intputType and InputType.TYPE_MASK_CLASS
            // Any other class passes through unchanged, e.g. TYPE_CLASS_NUMBER stays 0x2.
            val classInputType = if (inputClass == 0 || inputClass == InputType.TYPE_CLASS_TEXT) {
                intputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
            } else {
                intputType
            }
            setRawInputType(classInputType or textCapsInputType)

            // Caps are enforced on the entered text itself by the filter, beyond the keyboard flag
            // set above.
            if (textAllCaps) {
                addInputFilter(allCapsFilter)
            } else {
                removeInputFilter(allCapsFilter)
            }

            // Set last because setSingleLine also changes the field's line limits.
            this.maxLines = maxLinesDefault
        }
    }

    // endregion
}
