package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.Config
import com.lorroza.android.commerce.common.util.ExtendedDelegates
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
import com.lorroza.android.commerce.common.ui.supplementary.MoneyInputFilter
import com.lorroza.android.commerce.databinding.ViewMoneyInputBinding
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * A view for display and modification of currency values. Amounts are set through [input]
 * and [Money] values are formatted with the injected [MoneyNewFormatter]. The [hint],
 * [helperText] and [error] are shown on the inner text input layout.
 * */
@AndroidEntryPoint(FrameLayout::class)
class MoneyInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : Hilt_MoneyInputView(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
) {
    companion object {
        private val LOG = Logger(MoneyInputView::class)

        /**
         * Returns the index just past the last digit, or 0 when the text is null or has no digits.
         * For "$12.50" the last digit sits at index 5, so the result is 6.
         */
        private fun CharSequence?.lastNumericCharOrZero() =
                this?.indexOfLastOrNull { it.isDigit() }
                        ?.inc()
                        ?: 0
    }

    /** The formatter to be used to convert [Money] to string. */
    @Inject
    lateinit var moneyFormatter: MoneyNewFormatter

    /**
     * Declared before the init block and the delegates that use it, so the inflated views exist
     * when they are configured.
     */
    internal val binding = ViewMoneyInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by initForMoney. Until then, typed digits are ignored and an error is logged.
     */
    internal lateinit var zeroInput: Money

    /** The current value of the text in the input. */
    var input: Money? by Delegates.observable<Money?>(null) { _, _, money ->
        // an empty input shows the zero value once initialized
        val shown = money ?: if (::zeroInput.isInitialized) zeroInput else null
        // With neither an input nor zeroInput set, the text is null and the field is cleared.
        val text = shown?.let { moneyFormatter.format(it) }
        // Secondary color marks the placeholder zero shown when nothing has been typed; typed
        // amounts use the primary color.
        val color = if (money == null) {
            context.textColorSecondary
        } else {
            context.textColorPrimary
        }
        // Passing the text listener lets the formatted text be written without feeding back into
        // onDigitsAdded or onDigitsRemoved.
        binding.moneyInputEditText.setTextWithoutCallbacks(text, onTextChangedListener)
        binding.moneyInputEditText.setTextColor(color)
    }

    /** The [hint] for the field, shown on the input layout. */
    var hint: CharSequence? by ExtendedDelegates.distinct(null) { _, _, hint ->
        binding.moneyInputLayout.hint = hint
    }

    /** The [helperText] for the field. This will appear below the edit text. */
    var helperText: CharSequence? by ExtendedDelegates.distinct(null) { _, _, helperText ->
        configureHelperText(helperText)
    }

    /** The current error value for the field. If a value is provided the input layout shows it as an error message. */
    var error: CharSequence? by ExtendedDelegates.distinct(null) { _, _, error ->
        configureError(error)
    }

    /** The maximum value for this field. Overrides any previous [max] value. */
    var max: BigDecimal by ExtendedDelegates.distinct(Config.DEFAULT_MAX_AMOUNT) { _, _, max ->
        inputFilter = MoneyInputFilter(max)
    }

    private val onTextChangedListener = AtomicTextChangedListener(
            onAdd = { _, text ->
                val newDigits = text.toString().filterNonNumeric().toCharArray()
                onDigitsAdded(newDigits)
            },
            onRemove = { _, numRemoved ->
                onDigitsRemoved(numRemoved)
            }
    )

    /** A callback to notify when the money value of the input changes. Fires with null when input is cleared. */
    var onInputChangedListener: ((Money?) -> Unit)? = null

    /** Enables the hint animation once the input gains focus for the first time. */
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        when (hasFocus) {
            // The listener removes itself, so hint animation is turned on only at the first focus
            // after each attach.
            true -> {
                binding.moneyInputEditText.onFocusChangeListener = null
                binding.moneyInputLayout.isHintAnimationEnabled = true
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * The old filter is removed before the new one is added, so exactly one MoneyInputFilter stays
     * on the edit text.
     */
    private var inputFilter by ExtendedDelegates.distinct(MoneyInputFilter(Config.DEFAULT_MAX_AMOUNT)) { _, old, filter ->
        binding.moneyInputEditText.removeInputFilter(old)
        binding.moneyInputEditText.addInputFilter(filter)
    }

    init {
        // disable hint animation until the input focuses
        binding.moneyInputLayout.isHintAnimationEnabled = false

        binding.moneyInputEditText.apply {
            // keep the cursor right after the last digit
            setSelectionAndPreventChanges {
                // Evaluated against the current text, so the cursor follows the last digit after
                // every change.
                text.lastNumericCharOrZero()
            }

            // when the user clicks on the virtual keyboard's action button, we should dismiss the keyboard and the cursor
            setOnEditorActionListener(KeyboardClosingEditorActionListener())

            // when the user modifies the input, the added or removed digits update the value
            addTextChangedListener(onTextChangedListener)

            // set the input filter to verify valid currency input
            addInputFilter(inputFilter)
        }

        // handle custom attributes
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MoneyInputView, defStyleAttr, 0)
        // Assigned through the delegates so the input layout is updated; the typed array is
        // recycled once both values are read.
        hint = ta.getString(R.styleable.MoneyInputView_android_hint)
        helperText = ta.getString(R.styleable.MoneyInputView_helperText)
        ta.recycle()
    }

    /** Sets the [hint] using a resource ID. */
    fun setHint(@StringRes hintId: Int) {
        hint = context.getString(hintId)
    }

    /** Sets the [helperText] using a resource ID. */
    fun setHelperText(@StringRes helperTextId: Int) {
        helperText = context.getString(helperTextId)
    }

    /** Sets the [error] using a resource ID. */
    fun setError(@StringRes errorId: Int) {
        error = context.getString(errorId)
    }

    fun initForMoney(money: Money) {
        val currency = money.currency
        // Zero keeps the scale of the given money, so 12.50 gives 0.00 and the placeholder shows
        // the same number of decimal places.
        val zeroValue = BigDecimal.ZERO.setScale(money.value.scale())
        val zero = Money(currency, zeroValue)

        // Only the first call takes effect. A later call with the same zero does nothing, and a
        // different currency or scale is ignored with a warning.
        when {
            !::zeroInput.isInitialized -> {
                zeroInput = zero
            }
            zeroInput != zero -> {
                LOG.warn("This view has already been initialized for rendering $zeroInput. " +
                        "Update to $zero has been ignored.")
            }
        }
    }

    private fun onDigitsAdded(digits: CharArray) {
        if (::zeroInput.isInitialized) {
            // With nothing typed yet, new digits are appended to the zero value, so the scale set
            // in initForMoney is kept.
            val currentValue = input?.value ?: zeroInput.value
            val currency = zeroInput.currency
            val newValue = currentValue.addEndDigits(digits)
            val money = Money(currency, newValue)
            input = money
            onInputChangedListener?.invoke(money)
        } else {
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
        }
    }

    private fun onDigitsRemoved(numberOfDigits: Int) {
        if (::zeroInput.isInitialized) {
            val currentValue = input?.value

            val money = when {
                // BigDecimal equality also compares scale. Deleting from an empty or zero value
                // clears the input to null instead of removing digits.
                currentValue != null && currentValue != zeroInput.value -> {
                    val newValue = currentValue.removeEndDigits(numberOfDigits)
                    val currency = zeroInput.currency
                    Money(currency, newValue)
                }
                else -> {
                    // do not allow any digits to be removed until there is a value typed
                    null
                }
            }
            // Null shows zeroInput again, and listeners are told the input was cleared.
            input = money
            onInputChangedListener?.invoke(money)
        } else {
            LOG.error("Text add handling failed. Call initForMoney prior to allowing user input.")
        }
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        // Enabled only while there is text, so a null value hides the helper area.
        binding.moneyInputLayout.isHelperTextEnabled = helperText != null
        binding.moneyInputLayout.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        // A null error turns error display off as well as clearing the message.
        binding.moneyInputLayout.isErrorEnabled = error != null
        binding.moneyInputLayout.error = error
    }

    /** Returns whether or not the input is focused. */
    fun isInputFocused() = binding.moneyInputEditText.hasFocus()

    /** Installs the listener that enables hint animations on the first focus of the input. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Installed on every attach, which re-arms the first-focus hint animation.
        binding.moneyInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

}
