/*
 * Holds one dispute's status, amounts, dates, reason and evidence state as an immutable value;
 * every field is nullable, so readers must handle any of them being absent.
 */
package com.lorroza.android.payments.api

import com.lorroza.android.money.Money
import java.util.Date

data class DisputeDetails(
    val disputeId: String?,
    val disputeStatus: DisputeStatus?,
    val wasInquiry: Boolean?,
    val disputedAmount: Money?,
    val disputedAmountInSettlementCurrency: Money?,
    val disputeFeeAmountInSettlementCurrency: Money?,
    val disputeCreatedOn: Date?,
    val disputeEvidenceDueBy: Date?,
    val disputeEvidenceSubmittedOn: Date?,
    val disputeClosedOn: Date?,
    val disputeReason: DisputeReason?,
    val evidenceStatus: EvidenceStatus?
)
