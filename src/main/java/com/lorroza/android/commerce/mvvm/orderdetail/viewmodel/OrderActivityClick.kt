/*
 * No-argument callback that triggers the view model's onOrderActivityClick each time it is
 * invoked.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class OrderActivityClick(
    private val viewModel: OrderDetailViewModel
) : () -> Unit {

    override operator fun invoke() {
        viewModel.onOrderActivityClick()
    }
}
