/*
 * Holds the display values for one order row, writes them into an ItemOrderBinding, and supplies
 * the identity and content checks used when diffing the list. The ViewHolder overload of bind does
 * nothing, so views are filled only through bind(binding). That overload sets the text and title
 * style, shows or hides each optional view, and fills the product bubbles. Taps go to onClick,
 * which must be assigned before the row can be tapped.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ItemOrderBinding
import com.lorroza.android.commerce.ui.conversion.OrderListOverflowBubble
import com.lorroza.android.commerce.ui.conversion.OrderListProductBubble
import com.lorroza.android.renderables.ListItemRenderable

internal data class OrderListItemRenderable(
    val orderNumber: String,
    val timestamp: String,
    val itemCount: String,
    val orderIcon: Int,
    val isTitleBold: Boolean,
    val customerName: String,
    val purchaseType: PurchaseTypeRenderable?,
    val totalRenderable: OrderListItemTotalRenderable,
    val productBubbleList: List<OrderListProductBubble> = emptyList(),
    val overflowBubble: OrderListOverflowBubble? = null,
) : ListItemRenderable {
    /**
     * Compares every constructor field, so two rows count as equal contents only when all shown
     * values match; any other renderable type gives false.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        val order = other as? OrderListItemRenderable
        return this == order
    }

    /**
     * Two rows are the same item when their order numbers match, even if other fields differ. A
     * renderable of another type makes order null, and a non-null orderNumber never equals null,
     * so the result is false.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        val order = other as? OrderListItemRenderable
        return orderNumber == order?.orderNumber
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // No-op
    }

    fun bind(binding: ItemOrderBinding) {
        with(binding.root) {
            with(binding.title) {
                text = orderNumber
                // Keeps the timestamp's typeface and switches only the style between bold and
                // normal.
                setTypeface(binding.timestampText.typeface, if (isTitleBold) Typeface.BOLD else Typeface.NORMAL)
            }
            binding.timestampText.text = timestamp
            binding.itemCountText.text = itemCount
            binding.orderIconView.setImageResource(orderIcon)

            binding.totalText.apply {
                // The total text is resolved with the root view's context.
                text = totalRenderable.total.resolve(this@with.context)
                setTextColor(this@with.context.getColor(totalRenderable.totalTextColor))
            }

            binding.totalIcon.apply {
                // Each branch sets visibility, so a reused binding never keeps the previous row's
                // icon state. A null iconResId hides the icon with GONE, so it takes no space.
                totalRenderable.iconResId?.let { iconResId ->
                    visibility = View.VISIBLE
                    setImageResource(iconResId)
                } ?: run {
                    visibility = View.GONE
                }
            }

            // Because onClick is lateinit, a tap before it is assigned throws
            // UninitializedPropertyAccessException.
            setOnClickListener {
                onClick()
            }
            binding.customerNameText.text = customerName

            purchaseType?.let {
                binding.purchaseTypeIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(purchaseType.resId)
                }
                binding.purchaseTypeDescriptionText.apply {
                    visibility = View.VISIBLE
                    text = purchaseType.description
                }
            } ?: run {
                binding.purchaseTypeIcon.visibility = View.GONE
                binding.purchaseTypeDescriptionText.visibility = View.GONE
            }
            // Only the first four entries are passed to bubbles. For example, a two-entry list
            // gives entries to bubbles 1 and 2 and null to bubbles 3 and 4.
            binding.productBubble1.render(productBubbleList.getOrNull(0))
            binding.productBubble2.render(productBubbleList.getOrNull(1))
            binding.productBubble3.render(productBubbleList.getOrNull(2))
            binding.productBubble4.render(productBubbleList.getOrNull(3))
            // The count text is written only when an overflow bubble exists, and the hidden
            // container covers the other case.
            binding.overflowBubbleContainer.visibility = if (overflowBubble != null) View.VISIBLE else View.GONE
            overflowBubble?.let {
                binding.overflowBubbleCount.text =
                    context.getString(R.string.order_item_overflow_bubble_count_text, it.count)
            }
        }
    }

    /**
     * It is declared outside the constructor, so it is left out of equals and does not affect
     * areContentsTheSame.
     */
    lateinit var onClick: () -> Unit
}
