/*
 * A percent field that keeps an integer as its value and treats edits to the EditText as digit
 * additions or removals on that integer. The text listener passes typed digits to onDigitsAdded
 * and deleted character counts to onDigitsRemoved. Those compute the new value, store it in input
 * and notify onInputChangedListener. The input observer then rewrites the text through
 * percentFormatter without firing the listener again. Changing max swaps a LongInputFilter on the
 * EditText, and the hint animation stays off until the field is first focused after attaching.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorSecondary
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import com.lorroza.android.commerce.common.extensions.java.math.addEndDigits
import com.lorroza.android.commerce.common.extensions.java.math.removeEndDigits
import com.lorroza.android.commerce.common.extensions.kotlin.builtins.filterNonNumeric
import com.lorroza.android.commerce.common.extensions.kotlin.builtins.indexOfLastOrNull
import com.lorroza.android.commerce.common.ui.supplementary.AtomicTextChangedListener
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.common.ui.supplementary.LongInputFilter
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter
import com.lorroza.android.commerce.databinding.ViewPercentInputBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

private const val DEFAULT_MAX_INPUT = 100

/**
 * Formatted in place of a null input, so the empty state still shows a formatted zero, only in the
 * secondary text color.
 */
private const val EMPTY_INPUT: Int = 0

@AndroidEntryPoint(FrameLayout::class)
class PercentInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : Hilt_PercentInputView(context, attrs, defStyleAttr, defStyleRes) {

    var onInputChangedListener: ((Int?) -> Unit)? = null

    @Inject
    lateinit var percentFormatter: PercentFormatter

    /**
     * Null means no value. Assigning this only reformats and recolors the text; it never calls
     * onInputChangedListener, which is invoked by the digit handlers.
     */
    var input: Int? by Delegates.observable(null) { _, _, newValue ->
        val text = percentFormatter.format(newValue ?: EMPTY_INPUT)
        val textColor = when (newValue) {
            null -> context.getTextColorSecondary()
            else -> context.getTextColorPrimary()
        }
        // The listener is bypassed so the formatted text written here is not parsed again as a
        // user edit, which would loop back into onDigitsAdded or onDigitsRemoved.
        binding.percentInputEditText.setTextWithoutCallbacks(text, onTextChangedListener)
        binding.percentInputEditText.setTextColor(textColor)
    }

    var hint: CharSequence? by ExtendedDelegates.distinct(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.percentInputLayout.hint = newValue
        }
    }

    var helperText: CharSequence? by ExtendedDelegates.distinct(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            configureHelperText(newValue)
        }
    }

    var error: CharSequence? by ExtendedDelegates.distinct(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            configureError(newValue)
        }
    }

    /**
     * A new max only builds a filter; the inputFilter delegate does the swap on the EditText.
     */
    var max: Int by ExtendedDelegates.distinct(DEFAULT_MAX_INPUT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            inputFilter = LongInputFilter(newValue)
        }
    }

    private val binding = ViewPercentInputBinding.inflate(LayoutInflater.from(context), this)

    private val onTextChangedListener = AtomicTextChangedListener(onAdd = { _, addedCharSequence ->
        val addedDigits = addedCharSequence.toString().filterNonNumeric().toCharArray()
        onDigitsAdded(addedDigits)
    }, onRemove = { _, numberOfRemovedCharacters ->
        onDigitsRemoved(numberOfRemovedCharacters)
    })

    // Enables the hint animation only once the input has received focus for the first time
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.percentInputEditText.onFocusChangeListener = null
            binding.percentInputLayout.isHintAnimationEnabled = true
        }
    }

    /**
     * The old filter is removed before the new one is added so that only one limit is applied at a
     * time.
     */
    private var inputFilter: LongInputFilter by ExtendedDelegates.distinct(LongInputFilter(DEFAULT_MAX_INPUT)) { _, oldFilter, newFilter ->
        if (oldFilter != newFilter) {
            with(binding.percentInputEditText) {
                removeInputFilter(oldFilter)
                addInputFilter(newFilter)
            }
        }
    }

    init {
        with(binding) {
            // Turned on later by inputOnFocusChangeListener on first focus.
            percentInputLayout.isHintAnimationEnabled = false
            // The cursor is pinned just after the last digit. For text "12%" the lambda returns 2,
            // and for text with no digits it returns 0.
            percentInputEditText.setSelectionAndPreventChanges {
                percentInputEditText.text?.lastNumericCharOrZero() ?: 0
            }
            percentInputEditText.setOnEditorActionListener(KeyboardClosingEditorActionListener())
            percentInputEditText.addTextChangedListener(onTextChangedListener)
            percentInputEditText.addInputFilter(inputFilter)
        }

        // defStyleRes is not forwarded; 0 is passed here.
        context.obtainStyledAttributes(attrs, R.styleable.PercentInputView, defStyleAttr, 0)
            .apply {
                hint = getString(R.styleable.PercentInputView_android_hint)
                helperText = getString(R.styleable.PercentInputView_helperText)
                // With no attribute set, max stays DEFAULT_MAX_INPUT and the distinct delegate
                // keeps the initial filter.
                max = getInt(R.styleable.PercentInputView_android_max, DEFAULT_MAX_INPUT)
                recycle()
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Installed on each attach. The listener removes itself after the first focus.
        binding.percentInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

    private fun onDigitsAdded(digits: CharArray) {
        // A null input counts as 0, so the first typed digit starts a fresh value. This path
        // always notifies, even if the value comes out unchanged.
        val newInput = (input ?: 0).addEndDigits(digits)
        input = newInput
        onInputChangedListener?.invoke(newInput)
    }

    private fun onDigitsRemoved(numberOfRemovedDigits: Int) {
        val oldInput = input
        // Deleting from an empty or zero field leaves it empty (null) rather than trying to trim
        // digits.
        val newInput = if (oldInput == null || oldInput == 0) {
            null
        } else {
            oldInput.removeEndDigits(numberOfRemovedDigits)
        }
        input = newInput
        // Callers are notified only on a real change, so a backspace on an already empty field
        // (null to null) stays silent.
        if (oldInput == newInput) return
        onInputChangedListener?.invoke(newInput)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        with(binding.percentInputLayout) {
            // A null text both clears and hides the helper line. configureError applies the same
            // rule to the error line.
            isHelperTextEnabled = helperText != null
            setHelperText(helperText)
        }
    }

    internal fun configureError(error: CharSequence?) {
        with(binding.percentInputLayout) {
            isErrorEnabled = error != null
            setError(error)
        }
    }

    /**
     * These resource setters assign through the properties, so the distinct check and the layout
     * update still apply.
     */
    fun setHint(@StringRes hintResId: Int) {
        hint = context.getString(hintResId)
    }

    fun setHelperText(@StringRes helperTextResId: Int) {
        helperText = context.getString(helperTextResId)
    }

    fun setError(@StringRes errorResId: Int) {
        error = context.getString(errorResId)
    }

    companion object {
        // Position just after the last digit, used as the fixed cursor position
        private fun CharSequence.lastNumericCharOrZero(): Int =
            indexOfLastOrNull { char -> char.isDigit() }?.let { it + 1 } ?: 0
    }

}
