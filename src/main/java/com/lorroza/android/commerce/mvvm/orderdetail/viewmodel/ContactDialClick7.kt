/*
 * String callback holding the view model; each invocation passes its argument unchanged to
 * onContactDialClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactDialClick7(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactDialClick(p0)
    }
}
