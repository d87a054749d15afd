/*
 * Builds the order activity row only when the order has history entries, returning null otherwise
 * so callers can skip the row.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderActivityRenderable
import com.lorroza.android.renderables.ListItemRenderable
import javax.inject.Inject

/**
 * Factory for Order Activity info list renderable.
 */
internal class OrderActivityInfoFactory @Inject constructor() {

    fun create(
        order: Order,
        onClick: () -> Unit
    ): ListItemRenderable? = order.histories
        .takeIf { it.isNotEmpty() }
        ?.let {
            ListItemOrderActivityRenderable(
                eventCount = order.histories.size
            ).apply {
                // The caller's onClick runs through a wrapper lambda; eventCount is the number of
                // history entries, so three entries give 3.
                this.onClick = {
                    onClick()
                }
            }
        }
}
