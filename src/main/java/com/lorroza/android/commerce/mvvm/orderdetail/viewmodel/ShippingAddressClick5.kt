/*
 * String callback holding the view model; each invocation passes its argument unchanged to
 * onShippingAddressClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ShippingAddressClick5(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onShippingAddressClick(p0)
    }
}
