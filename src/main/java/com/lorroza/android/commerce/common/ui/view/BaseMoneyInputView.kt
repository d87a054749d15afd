package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.Config
import com.lorroza.android.commerce.common.util.ExtendedDelegates.distinct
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
import com.lorroza.android.commerce.common.ui.supplementary.MoneyInputFilter
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(FrameLayout::class)
abstract class BaseMoneyInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : Hilt_BaseMoneyInputView(context, attrs, defStyleAttr, defStyleRes) {

    // region Abstract Definitions
    abstract val inputLayout: TextInputLayout?
    abstract val editText: SelectionPropagatingEditText
    @get:LayoutRes abstract val layoutResourceId: Int
    // endregion

    // region Dependencies
    @Inject lateinit var moneyFormatter: MoneyNewFormatter
    // endregion

    // region Public Properties
    /**
     * A listener which fires when the user's input changes (i.e. digits added or removed).
     *
     * Note that this listener's Money parameter will be null
     * when the user input has been cleared.
     */
    var onInputChangedListener: ((Money?) -> Unit)? = null

    internal var zeroInput: Money? = null // renders 0 money when user penny input = 0

    /**
     * The right-justified numeric value entered by the user.
     *
     * Setting this to null returns the field to its initial state.
     * Setting it does not fire [onInputChangedListener].
     */
    var input: Money? by Delegates.observable(null) { _, _, newValue ->

        /*
         * Here we determine what should actually be rendered in the
         * edit text by combining the user input with the underlying zero
         * value for this Money currency & partner.
         * (e.g. for USD: Add two trailing decimal places) and use those
         * zeroes whenever the user input is set to null (e.g. user input
         * clears back to default)
         */
        val moneyToRender = newValue ?: zeroInput
        // If initForMoney has not run and input is null, this is null and the field is cleared.
        val strToRender = moneyToRender?.let { moneyFormatter.format(it) }
        // Only user-entered values use the primary colour. The zero placeholder shown for null
        // input uses the secondary colour.
        val colorToRender = newValue?.let { context.getTextColorPrimary() } ?: context.getTextColorSecondary()

        // The view's own watcher is passed in so that rendering a value does not feed back into
        // onDigitsAdded or onDigitsRemoved and re-set `input`.
        editText.setTextWithoutCallbacks(
            text = strToRender,
            watcher = onTextChangedListener
        )

        editText.setTextColor(colorToRender)
    }

    /**
     * The hint to show before the user begins input.
     *
     * Setting this will override any hint set in the layout definition.
     */
    var hint: CharSequence? by distinct(null) { _, _, newValue ->
        inputLayout?.hint = newValue
    }

    /**
     * The helper text to show below the text input.
     */
    var helperText: CharSequence? by distinct(null) { _, _, newValue ->
        configureHelperText(newValue)
    }

    /**
     * The error text to show below the text input.
     */
    var error: CharSequence? by distinct(null) { _, _, newValue ->
        configureError(newValue)
    }

    /**
     * The max amount allowed for this input view.
     */
    var max: BigDecimal by distinct(Config.DEFAULT_MAX_AMOUNT) { _, _, newValue ->
        inputFilter = MoneyInputFilter(newValue)
    }

    /**
     * Whether the input view has focus.
     */
    val isInputFocused: Boolean
        get() = editText.hasFocus()
    // endregion

    // region Private Functions
    private fun onDigitsAdded(digits: CharArray) {

        // A local copy lets the nullable var be smart-cast.
        val _zeroMoney = zeroInput
        if (_zeroMoney == null) {
            LOG.error("Text add handling failed. Call initForMoney " +
                    "prior to allowing user input.")
            return
        }

        // Digits are appended at the right of the current value, or of the zero value when nothing
        // has been entered yet.
        val newValue = (input?.value ?: _zeroMoney.value)
                .addEndDigits(digits)

        input = Money(_zeroMoney.currency, newValue)
        // The listener fires only for user edits, never from the `input` setter itself.
        onInputChangedListener?.invoke(input)
    }

    private fun onDigitsRemoved(numberOfDigits: Int) {

        val _zeroMoney = zeroInput
        if (_zeroMoney == null) {
            LOG.error("Text add handling failed. Call initForMoney " +
                    "prior to allowing user input.")
            return
        }

        val currentInputValue = input?.value
        // Deleting while the input equals the zero value, or while it is already null, yields
        // null, so the field returns to its initial state instead of staying at zero.
        val newValue = currentInputValue
                ?.takeIf { it != _zeroMoney.value }
                ?.removeEndDigits(numberOfDigits)

        input = newValue?.let { Money(_zeroMoney.currency, it) }

        onInputChangedListener?.invoke(input)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        // The helper area is enabled only while there is text to show.
        inputLayout?.isHelperTextEnabled = helperText != null
        inputLayout?.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        inputLayout?.isErrorEnabled = error != null
        inputLayout?.error = error
    }
    // endregion

    private val onTextChangedListener = AtomicTextChangedListener(
        onAdd = { _, digits -> onDigitsAdded(digits.toString().filterNonNumeric().toCharArray()) },
        onRemove = { _, numberOfDigits -> onDigitsRemoved(numberOfDigits) }
    )

    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The listener removes itself on first focus, so hint animation is enabled once, after
            // the initial state has been shown.
            editText.onFocusChangeListener = null
            inputLayout?.isHintAnimationEnabled = true
        }
    }

    internal var inputFilter: MoneyInputFilter by distinct(MoneyInputFilter(Config.DEFAULT_MAX_AMOUNT)) { _, old, new ->
        editText.removeInputFilter(old)
        editText.addInputFilter(new)
    }

    // region Super - View
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This re-arms the one-shot focus listener each time the view is attached.
        editText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        editText.onFocusChangeListener = null
    }

    /**
     * Inflates the layout and sets up input handling and styled attributes.
     */
    init {
        // The base init runs before any subclass initialiser, so `layoutResourceId`, `inputLayout`
        // and `editText` must already resolve here, for example as getters over the inflated views
        // rather than fields the subclass assigns.
        LayoutInflater.from(context).inflate(layoutResourceId, this)

        /*
         * Disable animation on initial state so the hint
         * doesn't animate from the center the first time
         * the view comes into the visible cycle.
         */
        inputLayout?.isHintAnimationEnabled = false

        // onTextChangedListener and inputFilter are declared above this block, so they are already
        // initialised when registered here.
        with(editText) {

            /*
             * Keep pointer locked to end of text
             */
            setSelectionAndPreventChanges { lastNumericCharOrZero(text) }
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
            addInputFilter(inputFilter)
        }

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BaseMoneyInputView, defStyleAttr, defStyleRes)
        hint = attributes.getString(R.styleable.BaseMoneyInputView_android_hint)
        helperText = attributes.getString(R.styleable.BaseMoneyInputView_helperText)
        attributes.recycle()
    }
    // endregion

    // region Public API
    fun initForMoney(money: Money) {
        // The zero keeps the scale of the sample money, e.g. 12.50 gives 0.00, so formatting shows
        // the same number of decimal places.
        val zeroValue = BigDecimal.ZERO.setScale(money.value.scale())
        val zeroMoney = Money(money.currency, zeroValue)

        // The first initialisation wins. A repeat with an equal zero is silently accepted, while a
        // different one is logged and ignored.
        zeroInput.let {
            if (it == null) {
                zeroInput = zeroMoney
            } else if (it != zeroMoney) {
                LOG.warn("This view has already been initialized for rendering $it. " +
                        "Update to $zeroMoney has been ignored.")
            }
        }
    }

    /** @see hint */
    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    /** @see helperText */
    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    /** @see error */
    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }
    // endregion

    companion object {
        private val LOG = Logger(MoneyInputView::class)

        private fun lastNumericCharOrZero(sequence: CharSequence?): Int {
            return if (sequence == null) {
                // The cursor goes just after the last digit, e.g. "$12.50" puts it at 6. Text with
                // no digits puts it at 0.
                0
            } else sequence.indexOfLastOrNull(Char::isDigit)?.plus(1) ?: 0
        }
    }
}
