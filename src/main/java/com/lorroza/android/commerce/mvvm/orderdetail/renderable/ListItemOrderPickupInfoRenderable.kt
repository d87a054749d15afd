/*
 * Holds pickup details as TextRenderable values and writes them into a pickup-info layout. The
 * option name is always shown, while the customer row and instructions are shown only when
 * present. Views are filled through bind(binding), and content equality comes from the data class.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.LayoutItemOrderPickupInfoBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderPickupInfoRenderable(
    private val pickupCustomerName: TextRenderable?,
    private val pickupOptionName: TextRenderable,
    private val pickupOptionInstructions: TextRenderable?
) : ListItemRenderable {
    // Views are filled through bind(binding) instead of the view holder.
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderPickupInfoBinding) {
        with(binding) {
            customerGroup.isVisible = pickupCustomerName != null
            // The name is resolved against the view's context, and a null name leaves null content
            // in a hidden row.
            customerContainer.contentText = pickupCustomerName?.resolve(root.context)
            pickupOptionLocationNameTextView.renderText(pickupOptionName)
            pickupInstructionsTextView.isVisible = pickupOptionInstructions != null
            // Instructions are rendered only when present, so a null value only hides the view.
            pickupOptionInstructions?.let {
                pickupInstructionsTextView.renderText(it)
            }
        }
    }

    /**
     * Compares the three constructor values.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other
}
