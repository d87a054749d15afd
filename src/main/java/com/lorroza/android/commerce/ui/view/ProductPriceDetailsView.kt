/*
 * Shows a product's regular price, an on-sale toggle and a sale price, kept in step with one
 * immutable state object. Each child's change callback copies the current state with the edited
 * field, assigns it back, and only then tells the listener; that assignment re-renders every child
 * through the observable delegate. User edits do nothing until a state has been set, since each
 * callback skips while state is null. The sale price input is visible only while the toggle is on.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.Config
import com.lorroza.android.commerce.util.KeyboardUtils
import com.lorroza.android.money.Money
import kotlinx.android.synthetic.main.view_product_price_details.view.*
import kotlin.properties.Delegates

class ProductPriceDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every assignment, including those made by the change callbacks below, re-applies the whole
     * state to all three children; assigning null leaves the children as they are.
     */
    var state: ProductPriceDetailsViewState? by Delegates.observable(null as ProductPriceDetailsViewState?) { _, _, newState ->
        updateViewWithState(newState)
    }

    private fun updateViewWithState(state: ProductPriceDetailsViewState?): MoneyInputView? {
        return state?.let {
            productRegularPriceInputView.apply {
                initForMoney(it.zeroMoney)
                input = it.regularPrice
                error = it.regularPriceError
            }

            productSaleToggleView.apply {
                checkedKt = it.isOnSale
            }

            productSalePriceInputView.apply {
                initForMoney(it.zeroMoney)
                input = it.salePrice
                error = it.salePriceError
                visibility = if (it.isOnSale) View.VISIBLE else View.GONE
            }
        }
    }

    var listener: Listener? = null

    interface Listener {
        fun onRegularPriceUpdated(regularPrice: Money?)
        fun onSaleStatusUpdated(isOnSale: Boolean)
        fun onSalePriceUpdated(salePrice: Money?)
    }

    private val regularPriceChangedListener: (Money?) -> Unit = { money ->
        state?.let {
            state = it.copy(regularPrice = money)
            listener?.onRegularPriceUpdated(money)
        }
    }

    private val isOnSaleChangedListener: (Boolean) -> Unit = { isOn ->
        state?.let {
            // Focus has to be read before the state update hides the sale price input
            val wasSalePriceFocused = productSalePriceInputView.isInputFocused

            val newState = it.copy(isOnSale = isOn)
            state = newState

            // Turning the sale on with no sale price yet raises the keyboard on the sale input;
            // turning it off hides the keyboard only if that input had focus, so focus elsewhere
            // is left alone.
            if (isOn && newState.salePrice == null) {
                KeyboardUtils.showKeyboard(productSalePriceInputView)
            } else if (!isOn && wasSalePriceFocused) {
                KeyboardUtils.hideKeyboard(productSalePriceInputView)
            }

            listener?.onSaleStatusUpdated(isOn)
        }
    }

    private val salePriceChangedListener: (Money?) -> Unit = { money ->
        state?.let {
            state = it.copy(salePrice = money)
            listener?.onSalePriceUpdated(money)
        }
    }

    /**
     * The callbacks are wired after inflation because the synthetic child view accessors find
     * views by id only once the layout is attached to this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_price_details, this, true)
        orientation = VERTICAL

        productRegularPriceInputView.apply {
            max = Config.MAX_REGULAR_PRICE_AMOUNT
            onInputChangedListener = regularPriceChangedListener
        }

        productSaleToggleView.apply {
            onInputChangedListener = isOnSaleChangedListener
        }

        productSalePriceInputView.apply {
            max = Config.MAX_SALE_PRICE_AMOUNT
            onInputChangedListener = salePriceChangedListener
        }

    }

}
