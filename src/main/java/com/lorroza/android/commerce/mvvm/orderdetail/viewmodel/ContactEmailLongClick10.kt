/*
 * Adapts the view model into a String callback that forwards each call, argument unchanged, to
 * onContactEmailLongClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactEmailLongClick10(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactEmailLongClick(p0)
    }
}
