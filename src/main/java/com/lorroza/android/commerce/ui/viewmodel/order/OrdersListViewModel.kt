/*
 * Wraps the list of row view models; isEmpty is true only when orders has no entries.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

internal data class OrdersListViewModel(
    val orders: List<ListItemViewModel>
) {
    fun isEmpty() = orders.isEmpty()
}
