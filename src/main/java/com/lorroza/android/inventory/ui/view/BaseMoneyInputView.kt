package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.ui.supplementary.AtomicTextChangedListener
import com.lorroza.android.inventory.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.inventory.ui.supplementary.MoneyInputFilter
import com.lorroza.android.inventory.util.addEndDigits
import com.lorroza.android.inventory.util.addInputFilter
import com.lorroza.android.inventory.util.filterNonNumeric
import com.lorroza.android.inventory.util.indexOfLastOrNull
import com.lorroza.android.inventory.util.removeEndDigits
import com.lorroza.android.inventory.util.removeInputFilter
import com.lorroza.android.inventory.util.setTextWithoutCallbacks
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.Config
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.Delegates.observable

abstract class BaseMoneyInputView<B: ViewBinding> constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val LOG = Logger(MoneyInputView::class)

        /**
         * Returns the index just past the last digit, e.g. "12.30" gives 5. Null text or text with
         * no digits gives 0, which pins the caret after the last digit.
         */
        private fun CharSequence?.lastNumericCharOrZero() = this?.indexOfLastOrNull { it.isDigit() }?.let { it + 1 } ?: 0
    }

    @Inject
    lateinit var moneyFormatter: MoneyNewFormatter

    /**
     * initViewBinding runs while this base class is still being constructed, before any subclass
     * property initializers, so an implementation must not depend on subclass state.
     */
    protected val binding: B = initViewBinding()

    internal var zeroInput: Money? = null

    /**
     * An amount, or null if nothing has been input.
     */
    var input: Money? by observable(null) { _, _, money ->
        val text = (money ?: zeroInput)?.let { moneyFormatter.format(it) }
        // A null input shows the zero amount in the secondary color as a placeholder.
        val textColor = context.run { if (money == null) getTextColorSecondary() else getTextColorPrimary() }
        // Text is set without the change listener firing, so formatting the amount does not feed
        // back into onDigitsAdded or onDigitsRemoved.
        editText.setTextWithoutCallbacks(text, onTextChangedListener)
        editText.setTextColor(textColor)
    }

    var onInputChangedListener: ((Money?) -> Unit)? = null

    var hint: CharSequence? by observable(null) { _, previousValue, newValue ->
        if (previousValue != newValue) {
            inputLayout?.hint = newValue
        }
    }

    var helperText: CharSequence? by observable(null) { _, previousValue, newValue ->
        if (previousValue != newValue) {
            configureHelperText(newValue)
        }
    }

    var error: CharSequence? by observable(null) { _, previousValue, newValue ->
        if (previousValue != newValue) {
            configureError(newValue)
        }
    }

    var max: BigDecimal by observable(Config.DEFAULT_MAX_AMOUNT) { _, previousValue, newValue ->
        if (previousValue != newValue) {
            // Replacing the filter goes through the inputFilter observer, which swaps it on
            // editText.
            inputFilter = MoneyInputFilter(newValue)
        }
    }

    abstract val inputLayout: TextInputLayout?

    // TODO - Generics to make abstracting away cleaner
    abstract val editText: SelectionPropagatingEditText

    /**
     * Text change handler that maintains the amount.
     */
    internal val onTextChangedListener = AtomicTextChangedListener(
        onAdd = { _, added ->
            val addedDigits = added.toString().filterNonNumeric().toCharArray()
            onDigitsAdded(addedDigits)
        },
        onRemove = { _, removed ->
            onDigitsRemoved(removed)
        }
    )

    /**
     * Listener that enables hint animation once the field gains focus.
     */
    private val inputOnFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Remove the listener to provide expected hint animation during typical input.
            // Clients must listen for focus change to detect if this field has focus.
            editText.onFocusChangeListener = null

            // This listener removes itself on first focus, so this runs once per attach.
            inputLayout?.isHintAnimationEnabled = true
        }
    }

    /**
     * Filters out entry past a predefined maximum value.
     */
    internal var inputFilter: MoneyInputFilter by observable(MoneyInputFilter(Config.DEFAULT_MAX_AMOUNT)) { _, previousValue, newValue ->
        if (previousValue != newValue) {
            // The old filter is removed before the new one is added, so only one MoneyInputFilter
            // limits the field.
            editText.apply {
                removeInputFilter(previousValue)
                addInputFilter(newValue)
            }
        }
    }

    /**
     * This runs after the property initializers above, so the listener and inputFilter already
     * exist when they are attached to editText here.
     */
    init {
        // Hint animation stays off until the field first gains focus.
        inputLayout?.isHintAnimationEnabled = false

        editText.apply {
            // Don't allow selected text to be edited nor caret location.
            setSelectionAndPreventChanges { text.lastNumericCharOrZero() }

            // Allow user to dismiss keyboard.
            setOnEditorActionListener(KeyboardClosingEditorActionListener())

            // Store entered numeric digits
            addTextChangedListener(onTextChangedListener)

            addInputFilter(inputFilter)
        }

        // The style resource passed here is 0, not the constructor's defStyleRes.
        val styledAttributes = getContext().obtainStyledAttributes(
            attrs, R.styleable.BaseMoneyInputView, defStyleAttr, 0
        )
        hint = styledAttributes.getString(R.styleable.BaseMoneyInputView_android_hint)
        helperText = styledAttributes.getString(R.styleable.BaseMoneyInputView_helperText)
        // The attributes are read before recycling, because the TypedArray must not be used
        // afterwards.
        styledAttributes.recycle()
    }

    abstract fun initViewBinding(): B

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
     * Set the amount this view can render based on a Money instance from which to
     * to take the currency and numeric scale. Once the view is initialized for a specific
     * currency and scale, subsequent attempts to initialize it for different parameters
     * simply no-op.
     */
    fun initForMoney(money: Money) {
        // Keeps only the currency and scale, e.g. a value of 12.50 gives a zero of 0.00.
        val initInput = Money(money.currency, BigDecimal.ZERO.setScale(money.value.scale()))
        if (zeroInput == null) {
            zeroInput = initInput
        } else if (zeroInput != initInput) {
            LOG.warn("This view has already been initialized for rendering $zeroInput. Update to $initInput has been ignored.")
        }
    }

    /**
     * Convert the added digits to a BigDecimal and add it to the current money amount.
     * Trigger the input changed listener to provide any clients with the new money instance.
     */
    private fun onDigitsAdded(digits: CharArray) {
        // Get initialized Money or abort action
        val initInput = zeroInput ?: run {
            // Without initForMoney, the input and listener are left untouched.
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
            return
        }

        // Update the current input with the added digits
        val currentDigits = input?.value ?: initInput.value
        // With no input yet, the digits are applied to the zero value, so the result keeps the
        // scale from initForMoney.
        val updatedDigits = Money(initInput.currency, currentDigits.addEndDigits(digits))

        // Trigger listeners and update current input value
        input = updatedDigits
        // The listener is called after input is assigned, so it sees the field already updated.
        onInputChangedListener?.invoke(updatedDigits)
    }

    /**
     * Remove counted number of digits from the current money amount. Trigger the input
     * changed listener to provide any clients with the new money instance.
     */
    private fun onDigitsRemoved(numberOfDigits: Int) {
        // Get initialized Money or abort action
        val initInput = zeroInput ?: run {
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
            return
        }

        // Remove floored positions from the amount
        val currentDigits = input?.value?.takeUnless { it == initInput.value }
        // A null input stays null, and the listener is still invoked with null.
        val updatedDigits = currentDigits?.removeEndDigits(numberOfDigits)
        val updatedMoney = updatedDigits?.let { Money(initInput.currency, it) }

        // Trigger listeners and update current input value
        input = updatedMoney
        onInputChangedListener?.invoke(updatedMoney)
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        inputLayout?.isHelperTextEnabled = helperText != null
        inputLayout?.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        inputLayout?.apply {
            isErrorEnabled = error != null
            // The error state follows whether error text is present.
            setError(error)
        }
    }

    fun isInputFocused() = editText.hasFocus()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // It is reinstalled on every attach, so the focus check repeats after each reattach.
        editText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        editText.onFocusChangeListener = null
    }
}
