/*
 * Shows one variant attribute as a row: its name is the title, and its options joined by commas
 * are the subtitle. A low-stock indicator is shown, or removed from the layout, depending on the
 * state. Assigning state stores it and redraws at once. A null state is stored but leaves the
 * views as they were.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.inventory.databinding.ViewProductVariantAttributeNewBinding

class ProductVariantAttributeDetailsView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  var state: ProductVariantAttributeDetailsViewState? = null
    set(value) {
      field = value
      updateViewWithState(value)
    }

  private val binding =
    ViewProductVariantAttributeNewBinding.inflate(LayoutInflater.from(context), this)

  private fun updateViewWithState(viewState: ProductVariantAttributeDetailsViewState?) {
    viewState?.let {
      binding.apply {
        productVariantAttributeView.title = it.name
        // For example, options S, M and L become the subtitle "S, M, L".
        productVariantAttributeView.subtitle = it.options.joinToString(separator = OPTION_SEPARATOR)
        productVariantAttributeLowStockIndicatorView.visibility =
          if (it.isLowInStock) View.VISIBLE else View.GONE
      }
    }
  }

  companion object {
    private const val OPTION_SEPARATOR = ", "
  }

}
