package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.commerce.util.ExtendedDelegates
import com.lorroza.android.commerce.ui.supplementary.AtomicTextChangedListener
import com.lorroza.android.commerce.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.ui.supplementary.MoneyInputFilter
import com.lorroza.android.commerce.util.Config
import com.lorroza.android.commerce.util.addEndDigits
import com.lorroza.android.commerce.util.addInputFilter
import com.lorroza.android.commerce.util.filterNonNumeric
import com.lorroza.android.commerce.util.getTextColorPrimary
import com.lorroza.android.commerce.util.getTextColorSecondary
import com.lorroza.android.commerce.util.indexOfLastOrNull
import com.lorroza.android.commerce.util.removeEndDigits
import com.lorroza.android.commerce.util.removeInputFilter
import com.lorroza.android.commerce.util.setTextWithoutCallbacks
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Base input view which has a text field and an optional hint, helper text, and error text.
 *
 * This class should not be instantiated directly; rather, it should be subclassed. Your implementation must implement:
 *  - the implementation of [inputLayout], which enables the label, helper text, and error message functionality
 *  - the implementation of [editText], which specifically defines the input's text display
 *  - the implementation of [layoutResourceId], which inflates the layout for your specific input
 *
 * Call [initForMoney] with an existing [Money] object before allowing user input; until then, added or removed
 * digits are ignored.
 *
 * The hint and helper text can be set in XML through [R.styleable.BaseMoneyInputView].
 */
abstract class BaseMoneyInputView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val LOG = Logger(MoneyInputView::class)
    }

    abstract val editText: SelectionPropagatingEditText

    abstract val inputLayout: TextInputLayout?

    @get:LayoutRes abstract val layoutResourceId: Int

    //region Configurable objects

    @Inject lateinit var moneyFormatter: MoneyNewFormatter

    private lateinit var zeroInput: Money

    var input: Money? by Delegates.observable(null) { _, _, input ->
        val zeroMoney = if (::zeroInput.isInitialized) zeroInput else null
        // A null input shows zeroInput's formatted value as a placeholder in the secondary color;
        // before initForMoney the text is cleared.
        val textToDisplay = (input ?: zeroMoney)?.let { inputValue ->
            moneyFormatter.format(inputValue)
        }
        val textColor = if (input == null) context.getTextColorSecondary() else context.getTextColorPrimary()
        // The formatted text is written without firing onTextChangedListener, which would
        // otherwise read the reformatting as typed or deleted digits and loop back into the
        // handlers.
        editText.setTextWithoutCallbacks(textToDisplay, onTextChangedListener)
        editText.setTextColor(textColor)
    }
    //endregion

    //region Configurable font/state properties

    var hint: CharSequence? by ExtendedDelegates.distinct(null) { _, _, hint ->
        inputLayout?.hint = hint
    }

    var helperText: CharSequence? by ExtendedDelegates.distinct(null) { _, _, helperText ->
        configureHelperText(helperText)
    }

    var error: CharSequence? by ExtendedDelegates.distinct(null) { _, _, error ->
        configureError(error)
    }

    var onInputChangedListener: ((Money?) -> Unit)? = null
    //endregion

    //region Current input attrs

    var max: BigDecimal by ExtendedDelegates.distinct(Config.DEFAULT_MAX_AMOUNT) { _, _, max ->
        inputFilter = MoneyInputFilter(max)
    }

    /**
     * The old filter is removed before the new one is added, so only one MoneyInputFilter is
     * attached at a time.
     */
    private var inputFilter: MoneyInputFilter by ExtendedDelegates.distinct(MoneyInputFilter(Config.DEFAULT_MAX_AMOUNT)) { _, old, new ->
        editText.removeInputFilter(old)
        editText.addInputFilter(new)
    }

    /**
     * Callback to detect when the user has typed or deleted characters into or from the [editText].
     *
     * Calls respective functions with digits which have been added or the number of digits which have been removed.
     */
    private val onTextChangedListener = AtomicTextChangedListener(
        { _, added -> onDigitsAdded(added.toString().filterNonNumeric().toCharArray()) },
        { _, numRemoved -> onDigitsRemoved(numRemoved) }
    )
    //endregion

    //region Public functions

    fun initForMoney(money: Money) {
        // The zero keeps the scale of the given amount, so 12.50 (scale 2) yields 0.00 and new
        // digits build on that scale.
        val zeroMoneyInput = Money(money.currency, BigDecimal.ZERO.setScale(money.value.scale()))
        // Only the first call takes effect. A later call with the same zero is silently accepted,
        // and one with a different currency or scale is logged and ignored.
        if (!::zeroInput.isInitialized) {
            zeroInput = zeroMoneyInput
        } else if (zeroInput != zeroMoneyInput) {
            LOG.warn("This view has already been initialized for rendering $zeroInput. " +
                "Update to $zeroMoneyInput has been ignored."
            )
        }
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

    val isInputFocused: Boolean
        get() = editText.hasFocus()

    //endregion

    //region Internal functions

    /**
     * Handler to be hit by [onTextChangedListener] upon an increase in digits in [editText].
     * Adds the [digits] to the end of the current [input] value (or of [zeroInput]'s value if there is no [input]),
     * records the result to [input] and invokes [onInputChangedListener] with the updated [Money] data.
     * No-op if [zeroInput] is not initialized.
     *
     * @param digits the digit(s) added to the [TextView]
     */
    private fun onDigitsAdded(digits: CharArray) {
        if (!::zeroInput.isInitialized) {
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
            return
        }

        // With no input yet, digits are appended to the zero value.
        val currentInputValue = input?.value ?: zeroInput.value
        val updatedInput = Money(zeroInput.currency, currentInputValue.addEndDigits(digits))
        input = updatedInput
        onInputChangedListener?.invoke(updatedInput)
    }

    /**
     * Handler to be hit by [onTextChangedListener] upon a decrease in digits in [editText].
     * If [input]'s value is a value other than [zeroInput]'s value, removes the latest [numberOfDigits] entered into
     * the TextView; otherwise clears [input]. Invokes [onInputChangedListener] with the updated [Money].
     * No-op if [zeroInput] is not initialized.
     *
     * @param numberOfDigits the number of digits removed from the [TextView]
     */
    private fun onDigitsRemoved(numberOfDigits: Int) {
        if (!::zeroInput.isInitialized) {
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
            return
        }

        val currentInputValue = input?.value
        // Deleting from a null or zero input clears it to null, bringing back the placeholder
        // instead of trimming digits.
        val updatedInputValue = if (currentInputValue != null && currentInputValue != zeroInput.value) {
            currentInputValue.removeEndDigits(numberOfDigits)
        } else null
        val updatedInput = updatedInputValue?.let { moneyValue ->
            Money(zeroInput.currency, moneyValue)
        }
        // Assigning input rewrites the field's text, replacing whatever the user's edit left
        // there.
        input = updatedInput

        // Fires on every deletion, even when the value stays null.
        onInputChangedListener?.invoke(updatedInput)
    }

    /**
     * Sets the text to be shown in the helper text area under the input view.
     *
     * @param helper the text to be displayed
     */
    internal fun configureHelperText(helper: CharSequence?) {
        val shouldShowHelper = helper != null
        // Null hides the helper area, and any non-null text shows it.
        inputLayout?.isHelperTextEnabled = shouldShowHelper
        inputLayout?.helperText = helper
    }

    /**
     * Sets the error text to be shown under the input view.
     *
     * @param error the error to be displayed
     */
    internal fun configureError(error: CharSequence?) {
        val shouldShowError = error != null
        inputLayout?.isErrorEnabled = shouldShowError
        inputLayout?.error = error
    }

    //endregion

    //region Focus handling (keyboard and outline's relationships to the label/hint)

    /**
     * Defines behavior for when the input is focused.
     *
     * On the first focus of [editText], resets this listener to `null` and enables animations for [inputLayout].
     */
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The listener removes itself, so it runs only on the first focus after attach.
            editText.onFocusChangeListener = null
            inputLayout?.isHintAnimationEnabled = true
        }
    }
    //endregion

    //region Boilerplate views/initialization

    init {
        // Subclass views come from this layout, so it must be inflated before editText or
        // inputLayout is used. layoutResourceId is read during base construction, before subclass
        // initializers run.
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)
        // Hint animation stays off until editText first gains focus while attached.
        inputLayout?.isHintAnimationEnabled = false
        // Places the cursor right after the last digit of the text
        val lastDigitIndex = { text: CharSequence? ->
            val endIndex = text?.indexOfLastOrNull { it.isDigit() }
            endIndex?.plus(1) ?: 0
        }
        // Keeps the cursor right after the last digit. For "12.50" the last digit is at index 4,
        // so the cursor sits at 5; text with no digits puts it at 0.
        editText.setSelectionAndPreventChanges { lastDigitIndex(editText.text) }
        editText.setOnEditorActionListener(KeyboardClosingEditorActionListener())
        editText.addTextChangedListener(onTextChangedListener)
        // The default-max filter is attached here; later changes to max swap it through
        // inputFilter.
        editText.addInputFilter(inputFilter)

        context.obtainStyledAttributes(attrs, R.styleable.BaseMoneyInputView, defStyleAttr , 0).apply {
            // Assigning through the properties pushes the XML values into inputLayout. The
            // TypedArray must be recycled after reading.
            hint = getString(R.styleable.BaseMoneyInputView_android_hint)
            helperText = getString(R.styleable.BaseMoneyInputView_helperText)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reinstalled on every attach, because onDetachedFromWindow clears it.
        editText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText.onFocusChangeListener = null
    }
    //endregion
}
