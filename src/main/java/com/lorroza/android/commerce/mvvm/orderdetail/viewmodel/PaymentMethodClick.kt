/*
 * Nullable-String callback; null is accepted and passed through to onPaymentMethodClick just like
 * any other value.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

internal class PaymentMethodClick(
    private val viewModel: OrderDetailViewModel
) : (String?) -> Unit {

    override operator fun invoke(value: String?) {
        viewModel.onPaymentMethodClick(value)
    }
}
