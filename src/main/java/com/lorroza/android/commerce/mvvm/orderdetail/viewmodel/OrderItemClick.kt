/*
 * Adapts the view model into a String callback whose every call forwards to onOrderItemClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class OrderItemClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onOrderItemClick(p0)
    }
}
