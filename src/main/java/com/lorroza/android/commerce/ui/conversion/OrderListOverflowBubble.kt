/*
 * Holds the number of order items not shown as product bubbles.
 */
package com.lorroza.android.commerce.ui.conversion

data class OrderListOverflowBubble(
    val count: Int
)
