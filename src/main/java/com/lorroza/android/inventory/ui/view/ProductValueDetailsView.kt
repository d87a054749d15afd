/*
 * Shows an editable money value in a vertical layout. Assigning state calls initForMoney with that
 * state's zero money, then fills in its value and error. Each user edit copies the new amount into
 * state and then reports it to the listener. Edits made while state is null are dropped and not
 * reported.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorroza.android.inventory.databinding.ViewProductValueDetailsNewBinding
import com.lorroza.android.inventory.util.Config
import com.lorroza.android.money.Money
import kotlin.properties.Delegates

class ProductValueDetailsView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  var state by Delegates.observable<ProductValueDetailsViewState?>(null) { _, _, newValue ->
    updateViewWithState(newValue)
  }

  var listener: Listener? = null

  val binding = ViewProductValueDetailsNewBinding.inflate(LayoutInflater.from(context), this)

  private fun updateViewWithState(viewState: ProductValueDetailsViewState?) {
    viewState?.let {
      binding.productValueInputView.apply {
        initForMoney(it.zeroMoney)
        input = it.value
        error = it.valueError
      }
    }
  }

  // Assigning state here re-runs updateViewWithState, so the input is rebuilt from the copied
  // state before the listener hears of the change.
  private val valueChangedListener: (Money?) -> Unit = { amount ->
    state?.let { oldState ->
      state = oldState.copy(value = amount)
      listener?.onValueUpdated(amount)
    }
  }

  init {
    orientation = VERTICAL

    binding.productValueInputView.apply {
      max = Config.MAX_VALUE_AMOUNT
      onInputChangedListener = valueChangedListener
    }
  }

  interface Listener {
    fun onValueUpdated(value: Money?)
  }
}
