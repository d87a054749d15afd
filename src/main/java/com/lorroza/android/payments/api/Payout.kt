/*
 * Read-only record of one payout: its status, creation and estimated arrival dates, destination
 * bank account, total, and optional charge, refund and dispute breakdowns.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money
import java.util.Date

data class Payout(
    val id: String,
    val status: BalanceTransferStatus,
    val createdOn: Date,
    val estimatedArrivalDate: Date,
    val destinationBankAccount: BankAccount,
    val totalAmount: Money,
    val chargesBreakdown: MonetaryBreakdownSummary?,
    val refundsBreakdown: MonetaryBreakdownSummary?,
    val disputesBreakdown: MonetaryBreakdownSummary?
)
