/*
 * String callback holding the view model; each invocation passes its argument unchanged to
 * onContactDialLongClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactDialLongClick8(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactDialLongClick(p0)
    }
}
