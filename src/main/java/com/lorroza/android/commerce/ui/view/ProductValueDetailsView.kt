/*
 * Shows one money input, capped at Config.MAX_VALUE_AMOUNT and driven by a
 * ProductValueDetailsViewState. Assigning state re-initialises the input from zeroMoney and then
 * sets the value and error. Each input change copies the state with the new value, assigns the
 * copy back (redrawing) and passes the value to the listener. Input that arrives while state is
 * null is dropped.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.Config
import com.lorroza.android.money.Money
import kotlinx.android.synthetic.main.view_product_value_details.view.*
import kotlin.properties.Delegates

internal class ProductValueDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    var listener: Listener? = null

    var state: ProductValueDetailsViewState? by Delegates.observable(null) { _, _, newValue ->
        updateViewWithState(newValue)
    }

    /**
     * A cleared input delivers null, as the state may hold.
     */
    private val valueChangedListener: (Money?) -> Unit = { value: Money? ->
        state?.let { state ->
            val updatedState = state.copy(value = value)
            this@ProductValueDetailsView.state = updatedState
            // Passes the raw value, so a cleared input reaches the listener as null.
            listener?.onValueUpdated(value)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_value_details, this, true)

        orientation = LinearLayout.VERTICAL

        productValueInputView.run {
            max = Config.MAX_VALUE_AMOUNT
            onInputChangedListener = valueChangedListener
        }
    }

    private fun updateViewWithState(state: ProductValueDetailsViewState?) = state?.let { state ->
        productValueInputView.apply {
            // Runs on every state assignment, before input is set, so the value is applied after
            // the input is set up from zeroMoney.
            initForMoney(state.zeroMoney)
            input = state.value
            error = state.valueError
        }
    }

    interface Listener {
        fun onValueUpdated(value: Money?)
    }
}
