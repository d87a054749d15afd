/*
 * Acts as a list header holding a spinner that filters products by visibility state. Binding fills
 * the spinner from a string array and selects the current state through toPosition. A different
 * choice by the user is mapped back with fromPosition and reported through onChanged. The diff
 * methods treat any two filter items as the same row, and they flag a change of state with a
 * payload.
 */
package com.lorroza.android.inventory.ui.renderables

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ItemListInventoryHeaderBinding
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.renderables.ListItemRenderable

class ProductFilterItemRenderable(
        private val visibilityState: ProductVisibilityState
) : ListItemRenderable {
    /**
     * Must be assigned before a differing selection arrives, or reading the lateinit property
     * throws.
     */
    lateinit var onChanged: (ProductVisibilityState) -> Unit

    fun bind(binding: ItemListInventoryHeaderBinding) {
        setUpVisibilityStateSpinner(binding)
    }

    override fun bind(holder: RecyclerView.ViewHolder) {}

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return other is ProductFilterItemRenderable
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return (other as? ProductFilterItemRenderable)?.let { visibilityState == it.visibilityState }
                ?: false
    }

    /**
     * Both arguments are cast without a check, so any other item type throws ClassCastException. A
     * change from VISIBLE to HIDDEN yields true, and equal states yield null.
     */
    override fun getChangePayload(oldItem: ListItemRenderable, newItem: ListItemRenderable): Any? {
        oldItem as ProductFilterItemRenderable
        newItem as ProductFilterItemRenderable
        return if (oldItem.visibilityState != newItem.visibilityState) true else null
    }

    private fun setUpVisibilityStateSpinner(binding: ItemListInventoryHeaderBinding) {
        val spinnerOptions = ArrayAdapter
                .createFromResource(binding.root.context,
                        R.array.product_status_array, R.layout.view_filter_spinner_option)
        spinnerOptions.setDropDownViewResource(R.layout.view_product_visibility_popup_open)
        binding.productVisibilityStateSpinner.adapter = spinnerOptions

        // The selection is set before the listener is attached. The array's entries must follow
        // the order VISIBLE, SCHEDULED, HIDDEN for the shown label to match the state.
        binding.productVisibilityStateSpinner.setSelection(visibilityState.toPosition())
        binding.productVisibilityStateSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                    ) {
                        // Positions outside 0..2 throw IllegalArgumentException.
                        val selectedVisibilityState = position.fromPosition()
                        // Skips the callback when the chosen state equals the current one, such as
                        // a selection event for the position already shown.
                        if (this@ProductFilterItemRenderable.visibilityState != selectedVisibilityState) {
                            this@ProductFilterItemRenderable.onChanged.invoke(selectedVisibilityState)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // no-op
                    }
                }
    }
}
