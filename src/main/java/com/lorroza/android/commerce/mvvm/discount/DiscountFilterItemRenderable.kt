/*
 * DiscountFilterItemRenderable is the list header holding a visibility dropdown. The list sees any
 * two of these items as the same row, and a changed visibilityState yields a change payload. bind
 * fills the spinner from a string array, selects the current state, and reports a different choice
 * through onChanged, which must be set before the user picks an option.
 */
package com.lorroza.android.commerce.mvvm.discount

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ItemListHeaderBinding
import com.lorroza.android.commerce.model.discount.DiscountVisibilityState
import com.lorroza.android.renderables.ListItemRenderable

class DiscountFilterItemRenderable(
    private val visibilityState: DiscountVisibilityState
) : ListItemRenderable {

    /**
     * This is lateinit, so a selection made before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onChanged: (DiscountVisibilityState) -> Unit

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // Any two filter items count as the same row, since the list has only one header.
        return other is DiscountFilterItemRenderable
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return other is DiscountFilterItemRenderable && visibilityState == other.visibilityState
    }

    override fun getChangePayload(oldItem: ListItemRenderable, newItem: ListItemRenderable): Any? {
        // These casts throw ClassCastException if either item is some other renderable.
        oldItem as DiscountFilterItemRenderable
        newItem as DiscountFilterItemRenderable

        val shouldChangeVisibility = oldItem.visibilityState != newItem.visibilityState

        // For example, going from ACTIVE to INACTIVE yields true, while an unchanged state yields
        // null.
        return if (shouldChangeVisibility) true else null
    }

    fun bind(binding: ItemListHeaderBinding) {
        setUpDiscountVisibilitySpinner(binding)
    }

    // Empty bind so we don't get errors from bind being unimplemented
    override fun bind(holder: RecyclerView.ViewHolder) {
        return
    }

    private fun setUpDiscountVisibilitySpinner(binding: ItemListHeaderBinding) {
        // The dropdown entries come from a resource array whose order has to match toPosition:
        // ACTIVE, SCHEDULED, INACTIVE.
        val arrayAdapter =
            ArrayAdapter.createFromResource(
                binding.visibilitySpinner.context,
                R.array.discount_visibility_array,
                R.layout.view_filter_spinner_option
            )

        arrayAdapter.setDropDownViewResource(R.layout.view_visibility_filter_popup_open)

        with(binding.visibilitySpinner) {
            adapter = arrayAdapter
            // The selection is made before the listener is attached, and the check in
            // onItemSelected also ignores a pick of the state already shown.
            setSelection(visibilityState.toPosition())

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Here we check if we already are on the selected state before notifying of a change.
                    val selectedState = position.fromPosition()
                    if (visibilityState != selectedState) {
                        onChanged(selectedState)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Intentionally left blank.
                }
            }
        }
    }
}
