/*
 * Wraps an OrderDetailViewModel as a String callback, handing each string straight to
 * onBillingAddressClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class BillingAddressClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onBillingAddressClick(p0)
    }
}
