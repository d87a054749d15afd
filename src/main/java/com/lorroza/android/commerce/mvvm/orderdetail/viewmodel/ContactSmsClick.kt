/*
 * Adapts the view model into a String callback that forwards each call to onContactSmsClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactSmsClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactSmsClick(p0)
    }
}
