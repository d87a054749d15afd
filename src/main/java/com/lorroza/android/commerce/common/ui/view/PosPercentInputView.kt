/*
 * A percent entry field that keeps its value as an integer and rebuilds the shown text from it
 * instead of trusting the edit text's contents. Typed or deleted characters reach onDigitsAdded
 * and onDigitsRemoved through AtomicTextChangedListener. Those methods update input, whose
 * observer reformats the text silently and picks its color, and then the outer listener is told.
 * The max value decides which LongInputFilter is attached to the edit text, and the filter is
 * swapped whenever max changes.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.textColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.textColorSecondary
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
import com.lorroza.android.commerce.databinding.ViewPosPercentInputBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

private const val DEFAULT_MAX_INPUT = 100

private const val EMPTY_INPUT = 0

@AndroidEntryPoint(FrameLayout::class)
class PosPercentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PosPercentInputView(context, attrs, defStyleAttr) {

    /**
     * Null means empty: it is formatted as zero and shown in the secondary text color. The text is
     * set without notifying onTextChangedListener, so it does not re-enter onDigitsAdded.
     */
    var input: Int? by Delegates.observable<Int?>(null) { _, _, input ->
        binding.percentInputEditText.setTextWithoutCallbacks(percentFormatter.format(input ?: EMPTY_INPUT), onTextChangedListener)
        val inputTextColor = if (input != null) context.textColorPrimary else context.textColorSecondary
        binding.percentInputEditText.setTextColor(inputTextColor)
    }

    var onInputChangedListener: ((Int?) -> Unit)? = null

    /**
     * A changed max builds a new filter; assigning it runs inputFilter's observer, which replaces
     * the filter on the edit text.
     */
    var max: Int by Delegates.observable(DEFAULT_MAX_INPUT) { _, oldValue, value ->
        if (oldValue != value) {
            inputFilter = LongInputFilter(maxInput = value)
        }
    }

    /**
     * Declared before inputFilter and the init block, which both touch the inflated edit text.
     */
    private val binding = ViewPosPercentInputBinding.inflate(LayoutInflater.from(context), this)
    private var inputFilter: LongInputFilter by Delegates.observable(
        LongInputFilter(maxInput = DEFAULT_MAX_INPUT)
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.percentInputEditText.apply {
                this.removeInputFilter(oldValue)
                this.addInputFilter(newValue)
            }
        }
    }

    @Inject
    lateinit var percentFormatter: PercentFormatter

    /**
     * Non-digit characters are dropped before they reach onDigitsAdded, so pasting "1a2" passes
     * only '1' and '2'.
     */
    private val onTextChangedListener = AtomicTextChangedListener(
        onAdd = { _, addedText -> onDigitsAdded(addedText.toString().filterNonNumeric().toCharArray()) },
        onRemove = { _, deleteCount -> onDigitsRemoved(deleteCount) }
    )

    // Detaches itself once the input gains focus for the first time.
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.percentInputEditText.onFocusChangeListener = null
        }
    }

    init {
        binding.percentInputEditText.apply {
            // The cursor is held just after the last digit. For text "12%" the last digit is at
            // index 1, so the selection is 2, before the sign; with no digits it is 0.
            setSelectionAndPreventChanges { text.lastNumericCharOrZero() }
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
            addInputFilter(inputFilter)
        }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PosPercentInputView,
            defStyleAttr, 0
        ).run {
            // Assigning through the property swaps the filter only when the styled value differs
            // from the default of 100.
            max = getInt(R.styleable.PosPercentInputView_android_max, DEFAULT_MAX_INPUT)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set again on every attach, because the listener removes itself on its first focus gain.
        binding.percentInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

    private fun onDigitsAdded(digits: CharArray) {
        // An empty value counts as zero before digits are appended. Assigning input rewrites the
        // whole text, replacing whatever the edit text held.
        input = (input ?: EMPTY_INPUT).addEndDigits(digits)
        onInputChangedListener?.invoke(input)
    }

    private fun onDigitsRemoved(numberOfDigits: Int) {
        // Keeps the previous value so it can be compared with the new one.
        val numericValue = input
        input = when (numericValue) {
            // Deleting from zero or from an empty field gives null, so the field shows the
            // secondary color again.
            null, 0 -> null
            else -> numericValue.removeEndDigits(numberOfDigits)
        }
        if (numericValue == input) {
        }
        // Called even when the value did not change.
        onInputChangedListener?.invoke(input)
    }

    private companion object {
        private fun CharSequence?.lastNumericCharOrZero(): Int {
            // Returns 0 when the text is null or has no digit.
            return this?.indexOfLastOrNull { it.isDigit() }?.plus(1) ?: 0
        }
    }
}
