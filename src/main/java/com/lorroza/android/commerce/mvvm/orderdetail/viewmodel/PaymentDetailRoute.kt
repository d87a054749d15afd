package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import com.lorroza.android.commerce.common.util.navigation.Router

/**
 * [Function1] route action for showing payment detail with provided sqsp payment id
 */
internal class PaymentDetailRoute(
    private val sqspPaymentId: String
) : (Router) -> Unit {
    /**
     * Takes a payment id, not an order id; the router starts the payment detail screen with it.
     */
    override fun invoke(route: Router) {
        route.startPaymentDetail(
            sqspPaymentId
        )
    }
}
