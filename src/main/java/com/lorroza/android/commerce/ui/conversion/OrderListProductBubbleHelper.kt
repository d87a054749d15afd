/*
 * Turns an order's items into at most four image bubbles and an optional overflow count. Items are
 * sorted so that those with an image come first. Because sortedWith is stable, items in the same
 * group keep their original order. The factory calls getProductBubbles first and then passes the
 * resulting size to getOverflowBubble.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.model.order.OrderItem
import javax.inject.Inject

private const val MAX_PRODUCT_BUBBLE_COUNT = 4
/**
 * Quantities above this limit are shown as the capped label.
 */
private const val MAX_PRODUCT_ITEM_COUNT_IN_BUBBLE = 9
private const val MAX_PRODUCT_ITEM_COUNT_IN_BUBBLE_FORMATTED = "9+"

class OrderListProductBubbleHelper @Inject constructor() {

    // Items with an image come before items without one
    private val orderListComparator: Comparator<OrderItem> = Comparator(::compareOrderItems)

    /**
     * A null or blank URL counts as having no image. Returning 0 for two items in the same group
     * leaves their input order unchanged.
     */
    private fun compareOrderItems(a: OrderItem, b: OrderItem) = when {
        a.imageUrl.isNullOrBlank() && !b.imageUrl.isNullOrBlank() -> 1
        !a.imageUrl.isNullOrBlank() && b.imageUrl.isNullOrBlank() -> -1
        else -> 0
    }

    fun getProductBubbles(orderItems: List<OrderItem>): List<OrderListProductBubble> {
        return mutableListOf<OrderListProductBubble>().apply {
            orderItems
                .sortedWith(orderListComparator)
                .take(MAX_PRODUCT_BUBBLE_COUNT)
                .run {
                    // getOrNull skips positions past the end of the list, so two items give two
                    // bubbles and an empty order gives none.
                    getOrNull(0)?.let {
                        add(getOrderListProductBubble(it))
                    }

                    getOrNull(1)?.let {
                        add(getOrderListProductBubble(it))
                    }

                    getOrNull(2)?.let {
                        add(getOrderListProductBubble(it))
                    }

                    getOrNull(3)?.let {
                        add(getOrderListProductBubble(it))
                    }
                }
        }
    }

    /**
     * The overflow is the item count minus the bubble count; 6 and 4 give 2. A result of zero or
     * less gives null, so no overflow bubble is shown.
     */
    fun getOverflowBubble(orderItemCount: Int, productBubbleCount: Int): OrderListOverflowBubble? =
        (orderItemCount - productBubbleCount)
            .takeIf { it > 0 }?.let {
                OrderListOverflowBubble(it)
            }

    private fun getOrderListProductBubble(orderItem: OrderItem): OrderListProductBubble {
        // A quantity of 1 or less gives no label, 2 through 9 show the digit, and 10 or more shows
        // the capped label.
        val imageCount = orderItem.quantity
            .takeIf { it > 1 }
            ?.let {
                if (it > MAX_PRODUCT_ITEM_COUNT_IN_BUBBLE) "$MAX_PRODUCT_ITEM_COUNT_IN_BUBBLE_FORMATTED" else "$it"
            }

        return OrderListProductBubble(
            orderItem.imageUrl,
            imageCount
        )
    }
}
