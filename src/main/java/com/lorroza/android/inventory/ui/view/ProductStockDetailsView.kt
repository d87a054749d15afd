package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewProductStockDetailsNewBinding
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.util.getTextColorPrimary
import kotlin.properties.Delegates

/**
 * Renders the product's stock.
 *
 * The stock toggle is shown when the stock is known. The stock input is shown only when the
 * stock is known and tracked.
 */
class ProductStockDetailsView
/**
 * The overloads let this view be created from code or inflated from XML.
 */
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  // Every assignment re-renders, even with an equal value. Setting null leaves the last rendered
  // content in place.
  var state by Delegates.observable<StockViewState?>(null) { _, _, newValue ->
    updateViewWithState(newValue)
  }

  var listener: Listener? = null

  private val binding =
    ViewProductStockDetailsNewBinding.inflate(LayoutInflater.from(context), this)

  private fun updateViewWithState(state: StockViewState?) {
    if (state != null) with(binding) {
      val isStockKnown = !state.isUnknown
      productStockToggleStockView.visibility = if (isStockKnown) View.VISIBLE else View.GONE
      productStockToggleStockView.checkedKt = state.isTracked
      productStockStockInputView.input = state.stock
      productStockStockInputView.inputTextColor = (
        if (state.isLowInStock) lowStockColor else normalStockColor
      )
      productStockStockInputView.error = state.error
      // The stock input is shown only when the stock is known and tracked.
      val isStockVisible = isStockKnown && state.isTracked
      productStockStockInputView.visibility = if (isStockVisible) View.VISIBLE else View.GONE
    }
  }

  /**
   * Updates the product's tracks stock to the value set by the merchant.
   * If the merchant turns tracking on while the stock is blank (null), the keyboard is shown
   * for the stock input; if tracking is turned off while the stock input is focused, the
   * keyboard is hidden.
   */
  private val trackStockListener: (Boolean) -> Unit = { tracksStock ->
    state?.let { oldState ->
      with(binding) {
        // Read before the state is assigned, because that assignment hides the input when tracking
        // is turned off.
        val wasStockInputFocused = productStockStockInputView.isInputFocused()
        val newState = oldState.copy(isTracked = tracksStock)
        // Assigning re-renders first, so the input is already visible when the keyboard is shown
        // below.
        this@ProductStockDetailsView.state = newState
        // When the merchant turns on 'Track stock' we pop focus on the stock keyboard
        when {
          tracksStock && newState.stock == null -> KeyboardUtils.showKeyboard(productStockStockInputView)
          !tracksStock && wasStockInputFocused -> KeyboardUtils.hideKeyboard(productStockStockInputView)
        }
        // The listener runs after the view has been updated and always receives the stock and the
        // new tracking flag together.
        listener?.onStockUpdated(newState.stock, tracksStock)
      }
    }
  }

  /**
   * Updates the product's integer stock amount with the value set by the user.
   * Does nothing while the stored state is null.
   */
  private val stockUpdateListener: (Int?) -> Unit = { input ->
    state?.let { oldState ->
      val newState = oldState.copy(stock = input)
      // Re-renders through the observable state, then reports the current tracking flag along with
      // the new stock.
      state = newState
      listener?.onStockUpdated(newState.stock, newState.isTracked)
    }
  }

  // Resolved on first use, which happens only once a non-null state is rendered.
  private val lowStockColor by lazy {
    ContextCompat.getColor(context, R.color.lightest_red_300)
  }

  private val normalStockColor by lazy {
    context.getTextColorPrimary()
  }

  // Runs after the listener properties above, so the callbacks registered here are already
  // initialised.
  init {
    orientation = VERTICAL

    binding.productStockToggleStockView.onInputChangedListener = trackStockListener
    binding.productStockStockInputView.onInputChangedListener = stockUpdateListener
    // Stock is limited only by the range of Int.
    binding.productStockStockInputView.max = Int.MAX_VALUE
  }

  interface Listener {
    fun onStockUpdated(stock: Int?, isTracked: Boolean)
  }
}
