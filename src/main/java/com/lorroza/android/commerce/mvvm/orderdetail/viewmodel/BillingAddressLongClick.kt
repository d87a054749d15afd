/*
 * Function object that passes each String it receives, unchanged, to onBillingAddressLongClick on
 * the held view model.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class BillingAddressLongClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onBillingAddressLongClick(p0)
    }
}
