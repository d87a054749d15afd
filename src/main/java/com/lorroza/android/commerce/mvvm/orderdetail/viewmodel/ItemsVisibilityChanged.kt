/*
 * Boolean callback that relays each visibility flag, true or false, directly to the view model's
 * onItemsVisibilityChanged.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class ItemsVisibilityChanged(
    private val viewModel: OrderDetailViewModel
) : (Boolean) -> Unit {

    override operator fun invoke(visible: Boolean) {
        viewModel.onItemsVisibilityChanged(visible)
    }
}
