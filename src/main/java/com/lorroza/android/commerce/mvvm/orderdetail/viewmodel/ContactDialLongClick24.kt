/*
 * Adapts the view model into a String callback that forwards each call to onContactDialLongClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ContactDialLongClick24(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onContactDialLongClick(p0)
    }
}
