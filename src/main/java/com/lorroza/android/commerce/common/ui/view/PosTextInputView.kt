/*
 * Wraps an inflated text field and keeps its text, hint, input type, line limit and caps mode in
 * step with observable properties. Typed text flows through onTextChangedListener into _input and
 * on to the optional input-changed listener, while text set through input reaches only the field.
 * Changes to input type, line limit or caps mode each rebuild the whole configuration from the
 * three current values. Construction applies the defaults first, then the XML attributes.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.databinding.ViewPosTextInputBinding
import com.lorroza.android.commerce.ui.stubs.TextChangedListener
import kotlin.properties.Delegates

@Suppress("SameParameterValue")
private const val DEFAULT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT.or(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT)

@Suppress("SameParameterValue")
private const val DEFAULT_MAX_LINES = 1

private const val DEFAULT_ALL_CAPS = false

/**
 * Text input view whose input can be set from code without notifying the input changed listener.
 */
class PosTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal val binding: ViewPosTextInputBinding = ViewPosTextInputBinding.inflate(LayoutInflater.from(context), this)
    private var onInputChangedListener: ((String) -> Unit)? = null
    /**
     * Backing value for input, written by the setter and by the text listener alike.
     */
    private var _input: CharSequence? = null

    /**
     * The current input. Setting it updates the text field without notifying the input changed listener.
     */
    var input: CharSequence?
        get() = _input
        set(value) {
            // Equal values are skipped. _input is stored before the field is touched, and the text
            // listener is handed to the extension so the change does not reach the input-changed
            // listener.
            if (_input != value) {
                _input = value
                binding.textInputEditText.setTextWithoutCallbacks(value, onTextChangedListener)
            }
        }

    /**
     * Runs on each edit: stores the text as a String in _input, then passes it to the outside
     * listener if one is set.
     */
    private val onTextChangedListener = TextChangedListener { charSequence, _, _, _ ->
        _input = charSequence.toString()
        onInputChangedListener?.invoke(charSequence.toString())
    }

    var hint: CharSequence? by Delegates.observable<CharSequence?>(null) { _, old, new ->
        if (old != new) {
            binding.textInputEditText.hint = new
        }
    }

    /**
     * Starts at TYPE_NULL so that the default read in init differs and triggers configuration.
     */
    var textInputType: Int by Delegates.observable<Int>(InputType.TYPE_NULL) { _, old, new ->
        if (old != new) {
            configureInputType(new)
        }
    }

    /**
     * Starts at 0 so that the default of 1 read in init counts as a change; values below 1 are
     * applied as 1.
     */
    var maxLines: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            configureMaxLines(new)
        }
    }

    var textAllCaps: Boolean by Delegates.observable(DEFAULT_ALL_CAPS) { _, old, new ->
        if (old != new) {
            configureAllCaps(new)
        }
    }

    /**
     * Listener which clears the focus listener when an attached view is focused.
     *
     * This rather unusual solution allows us to listen to changes in focus once,
     * and further requests to set focus executes normally.
     */
    private val inputOnFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                // Clearing the listener from inside itself means only the first focus after
                // attaching is seen; onAttachedToWindow reinstalls it.
                binding.textInputEditText.onFocusChangeListener = null
            }
        }

    /**
     * One shared instance, so removeInputFilter is given the same object that addInputFilter
     * added.
     */
    private val allCapsFilter by lazy { InputFilter.AllCaps() }

    /**
     * Defaults are applied directly because the setters below act only on a change, and a
     * textAllCaps of false matches its start value.
     */
    init {
        configureInputType(
            inputType = DEFAULT_INPUT_TYPE,
            maxLines = DEFAULT_MAX_LINES,
            textAllCaps = DEFAULT_ALL_CAPS,
        )

        with(binding.textInputEditText) {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
        }

        // XML values go through the properties. With no attributes set, inputType moves from
        // TYPE_NULL and maxLines moves from 0 to 1, so the configuration runs twice more.
        context.obtainStyledAttributes(attrs, R.styleable.PosTextInputView, defStyleAttr, 0).apply {
            hint = getString(R.styleable.PosTextInputView_android_hint)
            textInputType = getInt(R.styleable.PosTextInputView_android_inputType, DEFAULT_INPUT_TYPE)
            maxLines = getInt(R.styleable.PosTextInputView_android_maxLines, DEFAULT_MAX_LINES)
            textAllCaps = getBoolean(R.styleable.PosTextInputView_android_textAllCaps, DEFAULT_ALL_CAPS)
        }.recycle()
    }

    fun setInput(@StringRes stringId: Int) {
        input = context.getString(stringId)
    }

    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    fun setSelection(index: Int) {
        binding.textInputEditText.setSelection(index)
    }

    fun getOnInputChangedListener(): ((String) -> Unit)? = onInputChangedListener

    fun setOnInputChangedListener(onInputChangedListener: ((String) -> Unit)?) {
        this.onInputChangedListener = onInputChangedListener
    }

    /**
     * Each of these three entry points rebuilds the configuration from the given value plus the
     * current values of the other two properties.
     */
    @VisibleForTesting
    internal fun configureInputType(textInputType: Int) {
        configureInputType(
            inputType = textInputType,
            maxLines = maxLines,
            textAllCaps = textAllCaps
        )
    }

    @VisibleForTesting
    internal fun configureAllCaps(textAllCaps: Boolean) {
        configureInputType(
            inputType = textInputType,
            maxLines = maxLines,
            textAllCaps = textAllCaps
        )
    }

    @VisibleForTesting
    internal fun configureMaxLines(maxLines: Int) {
        configureInputType(
            inputType = textInputType,
            maxLines = maxLines,
            textAllCaps = textAllCaps
        )
    }

    /**
     * Bundled Input configuration.
     */
    private fun configureInputType(inputType: Int, maxLines: Int, textAllCaps: Boolean) {
        // Max Lines must be positive or one is applied.
        val positiveMaxLines = maxOf(maxLines, 1)

        // The default text class and auto-correct flags are kept unless another class is given.
        val inputClass = inputType.and(InputType.TYPE_MASK_CLASS)
        // Only the text class, or no class, gets the default flags ORed in. TYPE_NULL becomes
        // TYPE_CLASS_TEXT with auto-correct, while a number class passes through unchanged.
        val baseInputType = when (inputClass) {
            InputType.TYPE_NULL, InputType.TYPE_CLASS_TEXT -> inputType.or(DEFAULT_INPUT_TYPE)
            else -> inputType
        }
        val configuredInputType = when {
            // Caps mode adds the capital-characters flag for the keyboard, and the filter added
            // below uppercases the text itself.
            textAllCaps -> baseInputType.or(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            else -> baseInputType
        }

        with(binding.textInputEditText) {
            setSingleLine(positiveMaxLines == 1)
            setHorizontallyScrolling(positiveMaxLines == 1)
            setRawInputType(configuredInputType)

            if (textAllCaps) {
                addInputFilter(allCapsFilter)
            } else {
                removeInputFilter(allCapsFilter)
            }

            // Set last, since setSingleLine also changes the line limit and would override an
            // earlier call.
            setMaxLines(positiveMaxLines)
        }
    }

    /**
     * Reinstalled on each attach, so the one-shot focus listener is armed again after the view is
     * reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set this immediately when attached.
        binding.textInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }
}
