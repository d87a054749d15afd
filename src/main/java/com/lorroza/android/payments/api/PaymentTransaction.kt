package com.lorroza.android.payments.api

import com.lorroza.android.money.Money
import java.util.Date

/**
 * An individual payment event identified by the payment status, i.e. `PAID` or `CHARGEBACK_RECEIVED`.
 */
data class PaymentTransaction(
    /**
     * Reason for dispute.
     */
    val disputeReason: DisputeReason?,
    /**
     * Phase of dispute resolution.
     */
    val disputePhase: DisputePhase?,
    /**
     * Portion of [totalAmount] kept as fee.
     */
    val feeAmount: Money,
    /**
     * Portion of [totalAmount] remaining after fees.
     */
    val netAmount: Money,
    /**
     * Total amount of payment event.
     */
    val totalAmount: Money,
    /**
     * Date and time of the specific payment event.
     */
    val occurredOn: Date,
    /**
     * Identifier of the transaction
     */
    val transactionId: String,
    /**
     * Type of payment event
     */
    val type: PaymentEventType
)
