/*
 * Carries an order row as preformatted strings, with an optional status and a click callback that
 * takes a string id.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel

/**
 * One row in the orders list.
 */
internal class OrderListItemViewModel(
    val orderNumber: String,
    val orderSubtitle: String,
    val total: String,
    val status: String?
) : ListItemViewModel {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: ((id: String) -> Unit)
}
