/*
 * Adapts the view model into a String callback whose every call forwards, argument unchanged, to
 * onShippingAddressLongClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ShippingAddressLongClick16(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onShippingAddressLongClick(p0)
    }
}
