/*
 * Adapts the view model into a String callback that forwards each call to onShippingAddressClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ShippingAddressClick15(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onShippingAddressClick(p0)
    }
}
