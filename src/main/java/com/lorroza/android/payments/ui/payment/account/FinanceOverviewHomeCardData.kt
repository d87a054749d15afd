package com.lorroza.android.payments.ui.payment.account

/**
 * Internally use-able finance overview home card data, used when mapping over the combined results of two network
 * calls
 */
internal data class FinanceOverviewHomeCardData(
    val processingFunds: String,
    val upcomingPayout: String,
)
