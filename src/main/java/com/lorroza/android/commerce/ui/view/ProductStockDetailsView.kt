/*
 * Shows a stock-tracking toggle and a stock-count input, both driven by a
 * ProductStockDetailsViewState. Assigning state redraws the children. Each child's input callback
 * copies the current state with its change, assigns the copy back (which redraws again) and then
 * reports stock and tracking to the listener. While state is null, input callbacks do nothing, so
 * state must be set before user input has any effect.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.KeyboardUtils
import com.lorroza.android.commerce.util.getTextColorPrimary
import kotlinx.android.synthetic.main.view_product_stock_details.view.*
import kotlin.properties.Delegates

internal class ProductStockDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    var listener: Listener? = null

    var state: ProductStockDetailsViewState? by Delegates.observable(null) { _, _, newValue ->
        updateViewWithState(newValue)
    }

    private val trackStockListener: (Boolean) -> Unit = { checked: Boolean ->
        state?.let { state ->
            val isStockInputFocussed = productStockStockInputView.isInputFocused()
            val updatedState = state.copy(isTracked = checked)
            this@ProductStockDetailsView.state = updatedState

            // Uses the previous stock: turning tracking on with no stock yet opens the keyboard on
            // the empty input.
            if (checked && state.stock == null) {
                KeyboardUtils.showKeyboard(productStockStockInputView)
            } else if (!checked && isStockInputFocussed) {
                KeyboardUtils.hideKeyboard(productStockStockInputView)
            }

            listener?.onStockUpdated(updatedState.stock, checked)
        }
    }

    private val stockUpdateListener: (Int?) -> Unit = { stock: Int? ->
        state?.let { state ->
            val updatedState = state.copy(stock = stock)
            this@ProductStockDetailsView.state = updatedState
            // state here is the pre-copy snapshot, but isTracked is unchanged by the copy, so it
            // matches updatedState.
            listener?.onStockUpdated(updatedState.stock, state.isTracked)
        }
    }

    private val lowStockColor by lazy { ContextCompat.getColor(context, LOW_STOCK_COLOR) }
    private val normalStockColor by lazy { context.getTextColorPrimary() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_stock_details, this, true)

        orientation = LinearLayout.VERTICAL

        productStockToggleStockView.onInputChangedListener = trackStockListener
        productStockStockInputView.onInputChangedListener = stockUpdateListener
        // Int.MAX_VALUE leaves stock bounded only by the Int range.
        productStockStockInputView.max = Int.MAX_VALUE
    }

    private fun updateViewWithState(state: ProductStockDetailsViewState?) {
        state?.let { _ ->
            productStockToggleStockView.checkedKt = state.isTracked
            productStockStockInputView.input = state.stock
            productStockStockInputView.inputTextColor = if (state.isLowInStock) lowStockColor else normalStockColor

            productStockStockInputView.error = state.error
            // Untracked stock hides the count input entirely, leaving only the toggle.
            productStockStockInputView.visibility = if (state.isTracked) View.VISIBLE else View.GONE
        }
    }

    interface Listener {
        fun onStockUpdated(stock: Int?, isTracked: Boolean)
    }
}
