package com.lorroza.android.payments.api

import androidx.annotation.Keep
import com.lorroza.android.money.Money
import java.util.Date

/**
 * A representation of a transaction used in a payout.
 *
 * @param transactionId The unique identifier for the transaction.
 * @param transactionType The type of transaction.
 * @param associatedChargeId The associated charge for a charge.
 * @param amount The amount of the transaction.
 * @param settlementAmount The amount of the transaction as it is settled.
 * @property foreignExchangeRate The foreign exchange rate used if a currency conversion was performed.
 * @param feeAmount The fee associated with the transaction.
 * @param netAmount The net amount of the transaction. The formula to calculate this amount depends on
 *   the transaction type. For a charge amount, this is `amount - feeAmount`.
 *   For a loan disbursement, this amount is the loan disbursement amount.
 *   For a loan collection, this amount is the following `- (calculatedPaymentAmount - merchantPaymentAmount)`,
 *   where `calculatedPaymentAmount` is the calculated payment amount that we collected from the merchant on our platform.
 *   and `merchantPaymentAmount` is the amount of payment that we distributed to the merchant
 *   from their Stripe account balance.
 * @property shopperName The first and last name of the shopper.
 * @property transactionCreatedOn The date the customer made this purchase.
 * @property paymentMethodTypeDetails The type of payment method and the type-specific information.
 * @see [PayoutTransactionType]
 * @see [PayoutTransactionPaymentMethodTypeDetails]
 */
@Keep
data class Transaction(
    val transactionId: String,
    val transactionType: PayoutTransactionType,
    val associatedChargeId: String,
    val amount: Money,
    val settlementAmount: Money?,
    val foreignExchangeRate: String?,
    val feeAmount: Money,
    val netAmount: Money?,
    val shopperName: Name,
    val transactionCreatedOn: Date,
    val paymentMethodTypeDetails: PayoutTransactionPaymentMethodTypeDetails
)
