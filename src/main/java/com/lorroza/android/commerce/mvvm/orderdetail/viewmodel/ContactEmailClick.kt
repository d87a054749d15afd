/*
 * Two-String callback that forwards both arguments, in the same order, to the view model's
 * onContactEmailClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactEmailClick(
    private val viewModel: OrderDetailViewModel
) : (String, String) -> Unit {

    override operator fun invoke(p0: String, p1: String) {
        viewModel.onContactEmailClick(p0, p1)
    }
}
