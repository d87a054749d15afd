/*
 * Holds one payment record as an immutable value: status, payout link, timestamps, payment method,
 * references, disputes and several Money amounts. As a data class, two records are equal when
 * every field matches, and copy derives a changed record.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money
import java.util.Date

/**
 * Fee, net and total amounts are never null, while the original, refunded and disputed amounts and
 * every settlement-currency amount may be absent.
 */
data class Payment(
    val id: String,
    val subAccountId: String,
    val status: PaymentStatus,
    val payoutId: String?,
    val payoutStatus: BalanceTransferStatus?,
    val payoutDate: Date?,
    val initiatedOn: Date,
    val updatedOn: Date,
    val refundedOn: Date?,
    val description: String,
    val paymentMethodDetails: PaymentMethodDetails,
    val references: List<ReferenceDetails>,
    val feeAmount: Money,
    val netAmount: Money,
    val totalAmount: Money,
    val originalAmount: Money?,
    val refundedAmount: Money?,
    val disputedAmount: Money?,
    val feeAmountInSettlementCurrency: Money?,
    val netAmountInSettlementCurrency: Money?,
    val totalAmountInSettlementCurrency: Money?,
    val originalAmountInSettlementCurrency: Money?,
    val refundedAmountInSettlementCurrency: Money?,
    val disputedAmountInSettlementCurrency: Money?,
    val chargeForeignExchangeRate: String?,
    val customerId: String?,
    val testMode: Boolean,
    val disputes: List<DisputeDetails>?
)
