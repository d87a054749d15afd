/*
 * String callback holding the view model; each invocation passes its argument unchanged to
 * onContactSmsLongClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactSmsLongClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactSmsLongClick(p0)
    }
}
