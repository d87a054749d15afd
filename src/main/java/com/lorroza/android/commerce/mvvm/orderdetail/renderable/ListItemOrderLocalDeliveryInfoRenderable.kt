/*
 * Binds a local-delivery order row: customer name, delivery address, a title built from the city,
 * and optional fulfillment instructions. Binding happens in bind(binding), and the ViewHolder
 * overload does nothing. The two address callbacks are lateinit and are read only when a listener
 * fires, so the caller must assign them before the address can be tapped.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderLocalDeliveryInfoBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderLocalDeliveryInfoRenderable(
    val customerNameRenderable: TextRenderable?,
    val deliversToCityRenderable: TextRenderable,
    val deliversToFullAddressRenderable: TextRenderable,
    val fulfillmentInstructionsRenderable: TextRenderable?
) : ListItemRenderable {
    /**
     * Left unassigned, a tap on the address throws UninitializedPropertyAccessException.
     */
    lateinit var onAddressClick: () -> Unit
    lateinit var onAddressLongClick: () -> Unit

    fun bind(binding: LayoutItemOrderLocalDeliveryInfoBinding) {
        val context = binding.root.context

        with (binding.customerContainer) {
            // Visibility is set in both cases so a reused view does not keep the previous row's
            // state. It goes through the row's group (the row and its divider), which would show
            // the row again as it is attached.
            binding.customerGroup.visibility = if (customerNameRenderable == null) View.GONE else View.VISIBLE
            customerNameRenderable?.also {
                // When the name is null, the old text is left in place, but the group is hidden,
                // so it never shows.
                contentText = it.resolve(context)
            }
        }

        with (binding.deliversToContainer) {
            contentText = deliversToFullAddressRenderable.resolve(context)
            setContentTextClickListener { onAddressClick() }
            // Returning true consumes the long press, so the plain click handler does not also run
            // after it.
            setContentTextLongClickListener {
                onAddressLongClick()
                true
            }
        }

        binding.localDeliveryLocationTitleTextView.text = context.getString(
            R.string.order_details_local_delivery_fulfillment_instruction_title,
            deliversToCityRenderable.resolve(context)
        ).format()

        binding.localDeliveryInstructionsTextView.apply {
            // This is set in both branches because a reused view may still be visible from an
            // earlier row.
            visibility = if (fulfillmentInstructionsRenderable == null) View.GONE else View.VISIBLE
            fulfillmentInstructionsRenderable?.also {
                renderText(it)
            }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Data-class equality compares only the four constructor renderables, so the click callbacks
     * never count as a content change.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other as? ListItemOrderLocalDeliveryInfoRenderable
}
