/*
 * Declares how the order list screen builds its renderable rows: order rows with a selection
 * callback, empty-state rows overall or for one status, an error row, and a filter row. The filter
 * row reports status picks and sort clicks back through callbacks.
 */
package com.lorroza.android.commerce.ui.conversion

import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.renderables.ListItemRenderable

interface OrderListFactory {
    fun createOrderList(
        orders: List<Order>,
        onItemSelected: (order: Order) -> Unit
    ): List<ListItemRenderable>

    fun createEmptyStateItem(): ListItemRenderable

    /**
     * An empty-state variant tied to the selected status filter, alongside the general one above.
     */
    fun createEmptyStateItem(status: Status): ListItemRenderable

    fun createErrorItem(): ListItemRenderable

    /**
     * isSortLabelVisible lets the caller hide the sort label while still passing the current sort
     * order.
     */
    fun createFilterItem(
        status: Status,
        sortOrder: SortOrderingOption,
        isSortLabelVisible: Boolean,
        onStatusSelected: (status: Status) -> Unit,
        onSortOrderClicked: () -> Unit
    ): ListItemRenderable
}
