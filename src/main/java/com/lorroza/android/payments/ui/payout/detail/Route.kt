/*
 * Names the two payout detail destinations, each with its route string.
 */
package com.lorroza.android.payments.ui.payout.detail

enum class Route(val route: String) {
    Payout("payout"),
    PayoutTransactions("payout-transactions"),
}
