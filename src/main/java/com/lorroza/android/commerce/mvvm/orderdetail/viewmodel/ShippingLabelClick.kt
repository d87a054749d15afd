/*
 * Adapts the view model into a String callback that forwards each call to onShippingLabelClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ShippingLabelClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onShippingLabelClick(p0)
    }
}
