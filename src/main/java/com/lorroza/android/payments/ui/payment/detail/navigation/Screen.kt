/*
 * Route names for the two destinations of the payment detail graph.
 */
package com.lorroza.android.payments.ui.payment.detail.navigation

internal sealed class Screen(val name: String) {
    object PaymentDetail : Screen("payment-detail")
    object TransactionHistory : Screen("transaction-history")
}
