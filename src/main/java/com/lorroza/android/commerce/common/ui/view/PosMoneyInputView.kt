/*
 * Implements a money entry field where typed digits extend the current amount from its end and
 * deletions remove digits from its end. Edits in the inner EditText go through
 * onTextChangedListener to onDigitsAdded or onDigitsRemoved. Those methods build a new Money and
 * assign input, whose observer writes the formatted text back and sets the text colour.
 * initForMoney must run before the user types, because zeroInput fixes the currency and scale of
 * every value. max swaps the MoneyInputFilter on the field.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.lorroza.android.commerce.common.Config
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
import com.lorroza.android.commerce.common.ui.supplementary.MoneyInputFilter
import com.lorroza.android.commerce.databinding.ViewPosMoneyInputBinding
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(FrameLayout::class)
class PosMoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : Hilt_PosMoneyInputView(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var moneyFormatter: MoneyNewFormatter

    private val binding: ViewPosMoneyInputBinding =
        ViewPosMoneyInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only once, by initForMoney; every handler checks isInitialized before reading it.
     */
    private lateinit var zeroInput: Money

    /**
     * A null input shows zeroInput, if set, in the secondary colour; a non-null input uses the
     * primary colour. The text is written with onTextChangedListener passed in, so the formatted
     * string is not handled again as user digits.
     */
    var input: Money? by Delegates.observable(null) { _, _, newValue ->
        val money = newValue ?: if (::zeroInput.isInitialized) zeroInput else null
        val text = money?.let(moneyFormatter::format)
        val textColor = if (newValue == null) context.getTextColorSecondary() else context.getTextColorPrimary()
        binding.moneyInputEditText.setTextWithoutCallbacks(text, onTextChangedListener)
        binding.moneyInputEditText.setTextColor(textColor)
    }

    /**
     * Called after each user edit, with null once the amount is cleared.
     */
    var onInputChangedListener: ((Money?) -> Unit)? = null

    var max: BigDecimal by ExtendedDelegates.distinct(Config.DEFAULT_MAX_AMOUNT) { _, _, new ->
        inputFilter = MoneyInputFilter(new)
    }

    /**
     * The add path strips non-numeric characters from the inserted text, so pasted "1,5" arrives
     * as the digits 1 and 5. The remove path passes only a count of removed digits.
     */
    private val onTextChangedListener = AtomicTextChangedListener({ _, text -> onDigitsAdded(text.toString().filterNonNumeric().toCharArray()) }, { _, digits -> onDigitsRemoved(digits) })

    /**
     * Each change removes the old filter before adding the new one, so the field holds one
     * MoneyInputFilter at a time.
     */
    private var inputFilter: MoneyInputFilter by ExtendedDelegates.distinct(MoneyInputFilter(Config.DEFAULT_MAX_AMOUNT)) { _, old, new ->
        binding.moneyInputEditText.removeInputFilter(old)
        binding.moneyInputEditText.addInputFilter(new)
    }

    init {
        with(binding.moneyInputEditText) {
            // Keep the cursor right after the last digit, or at the start when there is none
            setSelectionAndPreventChanges {
                text?.indexOfLastOrNull(Char::isDigit)?.inc() ?: 0
            }
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
            addInputFilter(inputFilter)
        }
    }

    /** [initForMoney] must be called to initialize this view,
      * to prevent rendering values of the incorrect type and scale
      */
    fun initForMoney(money: Money) {
        with(money) {
            // The zero keeps the scale of the given value, so 12.50 gives a 0.00 in the same
            // currency.
            val initInput = Money(currency, BigDecimal.ZERO.setScale(value.scale()))
            if (!::zeroInput.isInitialized) {
                zeroInput = initInput
            } else if (zeroInput != initInput) {
                LOG.warn("This view has already been initialized for rendering $zeroInput. " +
                        "Update to $initInput has been ignored.")
            }
        }
    }

    private fun onDigitsAdded(digits: CharArray) {
        if (!::zeroInput.isInitialized) {
            LOG.error(
                "Text add handling failed. Call initForMoney prior to allowing user input."
            )
            return
        }
        // With no input yet, the digits extend zeroInput's value, which keeps its scale.
        val newInput = input?.value ?: zeroInput.value
        val money = Money(zeroInput.currency, newInput.addEndDigits(digits))
        input = money

        onInputChangedListener?.invoke(money)
    }

    private fun onDigitsRemoved(digitCount: Int) {
        if (!::zeroInput.isInitialized) {
            LOG.error(
                "Text add handling failed. Call initForMoney prior to allowing user input."
            )
            return
        }
        // Deleting while input is null or already zero gives null, so the field falls back to the
        // grey zero instead of reducing the amount further.
        with(input?.value.takeUnless { it == null || it == zeroInput.value }?.removeEndDigits(
                digitCount
            )) {
            input = this?.let { Money(zeroInput.currency, it) }
            assert(input?.value == this)
            onInputChangedListener?.invoke(input)
        }
    }

    /**
     * Clears itself the first time the field gains focus.
     */
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.moneyInputEditText.onFocusChangeListener = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Installed again on each attach, so the one-time focus handling repeats after the view is
        // re-attached.
        binding.moneyInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

    companion object {
        private val LOG = Logger(MoneyInputView::class)
    }
}
