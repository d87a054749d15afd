/*
 * String callback holding the view model; every invocation passes its single argument to
 * onContactEmailLongClick unchanged.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactEmailLongClick20(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactEmailLongClick(p0)
    }
}
