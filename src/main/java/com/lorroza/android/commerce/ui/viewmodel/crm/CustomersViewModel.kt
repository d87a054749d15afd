/*
 * Wraps the customer list items and reports whether there are any.
 */
package com.lorroza.android.commerce.ui.viewmodel.crm

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

class CustomersViewModel(
    val list: List<ListItemViewModel>
) {
    /**
     * Computed on every read rather than stored.
     */
    val isEmpty
        get() = list.isEmpty()
}
