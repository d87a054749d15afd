/*
 * String callback holding the view model; each invocation passes its argument unchanged to
 * onTrackingNumberClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class TrackingNumberClick(
    private val viewModel: OrderDetailViewModel
) : (String) -> Unit {

    override operator fun invoke(p0: String) {
        viewModel.onTrackingNumberClick(p0)
    }
}
