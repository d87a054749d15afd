/*
 * Holds the display values for an order summary row and writes them into a
 * LayoutItemOrderSummaryBinding, showing or hiding the fulfilled, cancelled, ACH, point-of-sale
 * and imported cards from nullable or boolean fields. The ViewHolder bind does nothing, so callers
 * must use the binding overload. Tapping the items row reports the opposite of itemsVisible
 * through onItemsVisibilityChanged, which must be assigned before any tap. The diff methods let a
 * change that only expands or collapses the items be sent as a payload.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderSummaryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.factory.ImportedOrderInfo
import com.lorroza.android.renderables.ListItemRenderable

@Suppress("LongParameterList")
data class ListItemOrderSummaryRenderable(
        val orderNumber: String,
        val orderDate: String,
        val orderItemCount: Int,
        val orderTotal: String,
        val itemsVisible: Boolean = true,
        val orderFulfilledOn: String? = null,
        val orderCancelledOn: String? = null,
        val isPointOfSale: Boolean = false,
        val hasACHBanner: Boolean = false,
        val importedOrderInfo: ImportedOrderInfo? = null,
        @ColorRes val backgroundColor: Int
) : ListItemRenderable {

    override fun bind(holder: RecyclerView.ViewHolder) {
        // no-op
    }

    fun bind(binding: LayoutItemOrderSummaryBinding) {
        with(binding) {
            root.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))
            // The subtitle is written only when the date is present, so a hidden card keeps
            // whatever subtitle it last had.
            orderFulfilledCard.visibility = if (orderFulfilledOn != null) View.VISIBLE else View.GONE
            if (orderFulfilledOn != null) {
                orderFulfilledCard.subtitleText = orderFulfilledOn
            }
            orderCancelledCard.visibility = if (orderCancelledOn != null) View.VISIBLE else View.GONE
            if (orderCancelledOn != null) {
                orderCancelledCard.subtitleText = orderCancelledOn
            }
            achBannerCard.visibility = if (hasACHBanner) View.VISIBLE else View.GONE
            posCard.visibility = if (isPointOfSale) View.VISIBLE else View.GONE
            importedOrderCard.visibility = if (importedOrderInfo != null) View.VISIBLE else View.GONE
            // The format string gets the second, first and third destructured components, in that
            // order.
            importedOrderInfo?.also { (name, id, rowId) ->
                importedOrderCard.titleText =
                        root.resources.getString(R.string.order_details_imported_order_info, id, name, rowId)
            }
            orderNumberTextView.text = orderNumber
            orderDateTextView.text = orderDate
            // The count both picks the plural form and fills it, so 1 gives the singular wording
            // and 3 the plural.
            val itemCount = root.resources.getQuantityString(
                    R.plurals.order_list_item_count,
                    orderItemCount,
                    orderItemCount
            )
            orderItemCountTextView.text = itemCount
            orderTotalTextView.text = orderTotal
            itemsVisibilityToggleButton.setImageResource(itemsVisibilityIconRes)
            // The flag is not flipped here, so the chevron changes only when an instance with the
            // new itemsVisible is bound.
            itemsSummaryContainer.setOnClickListener {
                onItemsVisibilityChanged(!itemsVisible)
            }
        }
    }

    /**
     * Any two summary renderables count as the same row whatever their order numbers, so a
     * different order is diffed as a content change.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return other is ListItemOrderSummaryRenderable
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return when (other) {
            is ListItemOrderSummaryRenderable -> {
                // Changes to the other fields alone do not mark the contents as changed.
                orderNumber == other.orderNumber && itemsVisible == other.itemsVisible
            }
            else -> false
        }
    }

    /**
     * Both casts throw ClassCastException if either item is another renderable type. A payload of
     * true is returned only when itemsVisible differs, otherwise null.
     */
    override fun getChangePayload(oldItem: ListItemRenderable, newItem: ListItemRenderable): Any? {
        oldItem as ListItemOrderSummaryRenderable
        newItem as ListItemOrderSummaryRenderable
        return if (oldItem.itemsVisible != newItem.itemsVisible) true else null
    }

    /**
     * Fixed at construction, so itemsVisible false gives the right chevron for the lifetime of
     * this instance.
     */
    @DrawableRes
    private val itemsVisibilityIconRes: Int =
        if (itemsVisible) R.drawable.ic_circle_chevron_down
        else R.drawable.ic_circle_chevron_right

    /**
     * Declared outside the constructor, so it takes no part in equals or copy, and a copied
     * instance needs it assigned again.
     */
    lateinit var onItemsVisibilityChanged: (expanded: Boolean) -> Unit
}
