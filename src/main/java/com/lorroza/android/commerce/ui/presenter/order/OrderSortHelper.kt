/*
 * Reads and flips the order sort direction that SortPreferenceAccessor stores per order status.
 */
package com.lorroza.android.commerce.ui.presenter.order

import com.lorroza.android.commerce.business.order.sort.OrderSortFieldOption
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.internal.SortPreferenceAccessor
import com.lorroza.android.commerce.model.order.Status

import javax.inject.Inject

class OrderSortHelper @Inject internal constructor(private val sortPreferenceAccessor: SortPreferenceAccessor) {

    fun getSortOrder(status: Status): SortOrderingOption = sortPreferenceAccessor.getOrdersSortOrderForStatus(status)

    fun reverseSortOrder(status: Status, sortBy: OrderSortFieldOption, oldSortOrder: SortOrderingOption) {
        // Only ASCENDING maps to DESCENDING, and every other value becomes ASCENDING; the new
        // direction is stored together with the given sort field.
        val newSortOrder: SortOrderingOption =
            if (oldSortOrder == SortOrderingOption.ASCENDING) {
                SortOrderingOption.DESCENDING
            } else {
                SortOrderingOption.ASCENDING
            }

        sortPreferenceAccessor.setOrdersSortForStatus(status, sortBy, newSortOrder)
    }
}
