/*
 * Adapts the view model into a String callback whose every call forwards to onContactDialClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactDialClick23(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactDialClick(p0)
    }
}
