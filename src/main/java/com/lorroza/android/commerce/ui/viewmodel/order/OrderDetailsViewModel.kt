/*
 * Bundles item detail rows, menu entries, fulfill button state, an Int toolbar title and tracking
 * properties into one immutable value.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.commerce.business.order.OrdersTrackingProperties

data class OrderDetailsViewModel(
        val itemDetails: List<OrderItemDetailsViewModel>,
        val menuItems: Set<OrderDetailsMenuViewModel>,
        val fulfillButton: OrderFulfillViewModel,
        val toolbarTitle: Int,
        val ordersTrackingProperties: OrdersTrackingProperties
)
