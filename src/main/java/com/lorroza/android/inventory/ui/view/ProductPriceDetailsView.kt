/*
 * Shows a regular price input, an on-sale toggle and a sale price input, all driven by one
 * immutable state object. Assigning state re-renders all three child views. Each child's change
 * callback copies the current state with the new value and assigns it back, which re-renders, then
 * passes the value to the Listener. Until state is set, input events are dropped and the Listener
 * is not called.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.inventory.databinding.ViewProductPriceDetailsNewBinding
import com.lorroza.android.inventory.util.Config
import com.lorroza.android.money.Money
import kotlin.properties.Delegates

class ProductPriceDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this view as the parent, so the layout's children are added to this
     * LinearLayout.
     */
    private val binding: ViewProductPriceDetailsNewBinding =
            ViewProductPriceDetailsNewBinding.inflate(LayoutInflater.from(context), this)
    var listener: Listener? = null

    /**
     * Every assignment, including the copies made by the input callbacks, calls
     * updateViewWithState; assigning null leaves the child views as they are.
     */
    var state: ProductPriceDetailsViewState? by Delegates.observable(null) {
        _, _, newState ->
        updateViewWithState(newState)
    }

    private val regularPriceChangedListener: (Money?) -> Unit = { regularPrice: Money? ->
        state?.let {
            state = it.copy(regularPrice = regularPrice)
            listener?.onRegularPriceUpdated(regularPrice)
        }
    }

    private val isOnSaleChangedListener: (Boolean) -> Unit = { isOnSale: Boolean ->
        state?.let {
            with(binding) {
                // Read before state changes, because the re-render can set the sale price input to
                // GONE when the sale is turned off.
                val isCurrentlyFocused = productSalePriceInputView.isInputFocused()

                state = it.copy(isOnSale = isOnSale)

                // Here it is the state from before this change, so the keyboard opens only when a
                // sale is switched on with no sale price entered yet.
                if (isOnSale && it.salePrice == null) {
                    KeyboardUtils.showKeyboard(productSalePriceInputView)
                } else {
                    if (!isOnSale && isCurrentlyFocused) {
                        KeyboardUtils.hideKeyboard(productSalePriceInputView)
                    }
                }

                listener?.onSaleStatusUpdated(isOnSale)
            }
        }
    }

    private val salePriceChangedListener: (Money?) -> Unit = { salePrice: Money? ->
        state?.let {
            state = it.copy(salePrice = salePrice)
            listener?.onSalePriceUpdated(salePrice)
        }
    }

    init {
        orientation = LinearLayout.VERTICAL

        binding.productRegularPriceInputView.apply {
            max = Config.MAX_REGULAR_PRICE_AMOUNT
            onInputChangedListener = regularPriceChangedListener
        }

        binding.productSaleToggleView.apply {
            onInputChangedListener = isOnSaleChangedListener
        }

        binding.productSalePriceInputView.apply {
            max = Config.MAX_SALE_PRICE_AMOUNT
            onInputChangedListener = salePriceChangedListener
        }
    }

    /**
     * Both price inputs are set up again for zeroMoney on every render, before their value and
     * error are applied.
     */
    private fun updateViewWithState(state: ProductPriceDetailsViewState?) = state?.let {
        binding.productRegularPriceInputView.apply {
            initForMoney(it.zeroMoney)
            input = it.regularPrice
            error = it.regularPriceError
        }

        binding.productSaleToggleView.apply {
            checkedKt = it.isOnSale
        }

        binding.productSalePriceInputView.apply {
            initForMoney(it.zeroMoney)
            input = it.salePrice
            error = it.salePriceError
            visibility = if (it.isOnSale) View.VISIBLE else View.GONE
        }
    }

    interface Listener {
        fun onRegularPriceUpdated(regularPrice: Money?)
        fun onSaleStatusUpdated(isOnSale: Boolean)
        fun onSalePriceUpdated(salePrice: Money?)
    }
}
