/*
 * Turns payment API models into renderables for the payment list and payment detail screens.
 * toPaymentItemRenderable fills list rows. toDetailRenderable builds the detail screen: it runs
 * amounts through SettlementFXHelper, history through toPaymentTransactionRenderable, and
 * references through the payout and date helpers. It also picks one dispute and turns it into a
 * banner state. Dates are formatted by DateFormatter, money by MoneyNewFormatter and text by
 * StringResolver. Fee, refund and dispute amounts are negated before formatting so they appear as
 * deductions.
 */
package com.lorroza.android.payments.util

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.negate
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.Address
import com.lorroza.android.payments.api.DisputeDetails
import com.lorroza.android.payments.api.DisputeReason
import com.lorroza.android.payments.api.EvidenceStatus
import com.lorroza.android.payments.api.PaymentEventType
import com.lorroza.android.payments.api.PaymentHistory
import com.lorroza.android.payments.api.PaymentStatus
import com.lorroza.android.payments.api.PaymentTransaction
import com.lorroza.android.payments.api.ReferenceDetails
import com.lorroza.android.payments.api.ReferenceDetailsType
import com.lorroza.android.payments.api.Payment
import com.lorroza.android.payments.api.DirectDebitType
import com.lorroza.android.payments.ui.payment.detail.AddressRenderable
import com.lorroza.android.payments.ui.payment.detail.DateReferenceRenderable
import com.lorroza.android.payments.ui.payment.detail.DisputeDetailsRenderable
import com.lorroza.android.payments.ui.payment.detail.OrderReferenceRenderable
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.PaymentTransactionRenderable
import com.lorroza.android.payments.ui.payment.detail.PayoutReferenceRenderable
import com.lorroza.android.payments.ui.payment.list.PaymentItemRenderable
import com.lorroza.android.payments.ui.payment.list.ReferencesRenderable

import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/**
 * Maps a transaction's dispute reason to a short label resource. Any reason not listed falls back
 * to the general label.
 */
@StringRes
fun PaymentTransaction.getDisputeReasonForDisplay(): Int =
    when (disputeReason) {
        DisputeReason.FRAUDULENT -> R.string.dispute_reason_fraudulent
        DisputeReason.CREDIT_NOT_PROCESSED -> R.string.dispute_reason_credit_not_processed
        DisputeReason.DUPLICATE -> R.string.dispute_reason_duplicate
        DisputeReason.PRODUCT_NOT_RECEIVED -> R.string.dispute_reason_product_not_received
        DisputeReason.PRODUCT_NOT_ACCEPTABLE -> R.string.dispute_reason_product_unacceptable
        DisputeReason.SUBSCRIPTION_CANCELED -> R.string.dispute_reason_subscription_canceled
        DisputeReason.UNRECOGNIZED -> R.string.dispute_reason_unrecognized
        DisputeReason.GENERAL -> R.string.dispute_reason_general
        else -> R.string.dispute_reason_general
    }

/**
 * The class holds no mutable state. Every method reads only its arguments, the injected
 * collaborators and the constant status set in the companion.
 */
class PaymentConverter @Inject constructor(
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyNewFormatter,
    private val nameFormatter: NameFormatter,
    private val stringResolver: StringResolver,
    private val settlementFXHelper: SettlementFXHelper,
    private val authStore: AuthStore,
    private val disputeSupportUrlProvider: DisputeSupportUrlProvider,
) {

    /**
     * amount is null when originalAmount is null. The date leaves out the year for payments made
     * in the current year.
     */
    fun toPaymentItemRenderable(payment: Payment) =
        PaymentItemRenderable(
            id = payment.id,
            amount = payment.originalAmount?.let { moneyFormatter.format(it) },
            date = dateFormatter.formatForList(payment.initiatedOn),
            customerFullName = nameFormatter.format(payment.paymentMethodDetails.billingName),
            status = payment.status,
            referencesRenderable = payment.references.toReferencesRenderable(),
            isTestMode = payment.testMode
        )

    /**
     * Counts references by type in one pass. Only OTHER references count as orders, and the first
     * one in list order supplies the order number. Example: [INVOICE, OTHER #12, OTHER #7,
     * DONATION] gives orderCount 2, firstOrderNum 12, donationCount 1 and invoiceCount 1. Types
     * not matched here are ignored.
     */
    private fun List<ReferenceDetails>.toReferencesRenderable(): ReferencesRenderable {
        var otherReferencesCount = 0
        var orderReference: ReferenceDetails? = null
        var donationItemsCount = 0
        var invoicesCount = 0
        forEach { referenceDetails ->
            when (referenceDetails.referenceDetailsType) {
                ReferenceDetailsType.OTHER -> {
                    otherReferencesCount++
                    if (orderReference == null) {
                        orderReference = referenceDetails
                    }
                }
                ReferenceDetailsType.DONATION -> donationItemsCount++
                ReferenceDetailsType.INVOICE -> invoicesCount++
                else -> Unit
            }
        }

        // This is null when there is no OTHER reference or when its referenceNumber is null.
        val orderNumber = orderReference?.referenceNumber?.toInt()

        return ReferencesRenderable(
            orderCount = otherReferencesCount,
            firstOrderNum = orderNumber,
            donationCount = donationItemsCount,
            invoiceCount = invoicesCount
        )
    }

    /**
     * Picks one renderable subtype for each event type. The when is an expression with no else, so
     * a new PaymentEventType value must get a branch here and in toTransactionTitle before the
     * code compiles.
     */
    fun toPaymentTransactionRenderable(transaction: PaymentTransaction): PaymentTransactionRenderable =
        when (transaction.type) {
            // Total and net are shown as they arrive. The fee is negated so it reads as a
            // deduction.
            PaymentEventType.PAID ->
                PaymentTransactionRenderable.Paid(
                    totalAmount = moneyFormatter.format(transaction.totalAmount),
                    feeAmount = moneyFormatter.format(transaction.feeAmount.negate()),
                    netAmount = moneyFormatter.format(transaction.netAmount),
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // Full and partial refunds share one renderable and differ only in title. All three
            // amounts are negated because the money leaves the account.
            PaymentEventType.REFUNDED, PaymentEventType.PARTIALLY_REFUNDED ->
                PaymentTransactionRenderable.Refunded(
                    refundAmount = moneyFormatter.format(transaction.totalAmount.negate()),
                    feeAmount = moneyFormatter.format(transaction.feeAmount.negate()),
                    netAmount = moneyFormatter.format(transaction.netAmount.negate()),
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // No amounts are shown. The transaction's own id fills both transactionId and
            // disputeId.
            PaymentEventType.DISPUTED ->
                PaymentTransactionRenderable.Disputed(
                    disputeReason = stringResolver.getString(transaction.getDisputeReasonForDisplay()),
                    transactionId = transaction.transactionId,
                    disputeId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // Total and fee are negated. Net is formatted with the sign it arrives with.
            PaymentEventType.CHARGEBACK_DEBITED ->
                PaymentTransactionRenderable.ChargebackDebited(
                    totalAmount = moneyFormatter.format(transaction.totalAmount.negate()),
                    feeAmount = moneyFormatter.format(transaction.feeAmount.negate()),
                    netAmount = moneyFormatter.format(transaction.netAmount),
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // This case has no fee field, and both amounts are shown without negation.
            PaymentEventType.CHARGEBACK_RETURNED ->
                PaymentTransactionRenderable.ChargebackReturned(
                    totalAmount = moneyFormatter.format(transaction.totalAmount),
                    netAmount = moneyFormatter.format(transaction.netAmount),
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle(),
                )
            // Failure and pending events carry only the id, date and title.
            PaymentEventType.FAILED ->
                PaymentTransactionRenderable.Failed(
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            PaymentEventType.REFUND_PENDING ->
                PaymentTransactionRenderable.RefundPending(
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // A failed refund reuses the Failed renderable; only its title tells it apart from
            // FAILED.
            PaymentEventType.REFUND_FAILED ->
                PaymentTransactionRenderable.Failed(
                    transactionId = transaction.transactionId,
                    date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                    transactionTitle = transaction.type.toTransactionTitle()
                )
            // Each dispute milestone below carries only the id, date and its own title.
            PaymentEventType.DISPUTE_ESCALATED -> PaymentTransactionRenderable.DisputeEscalated(
                transactionId = transaction.transactionId,
                date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                transactionTitle = transaction.type.toTransactionTitle()
            )
            PaymentEventType.DISPUTE_RESPONSE_SUBMITTED -> PaymentTransactionRenderable.DisputeResponseSubmitted(
                transactionId = transaction.transactionId,
                date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                transactionTitle = transaction.type.toTransactionTitle()
            )
            PaymentEventType.DISPUTE_DEADLINE_MISSED -> PaymentTransactionRenderable.DisputeDeadlineMissed(
                transactionId = transaction.transactionId,
                date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                transactionTitle = transaction.type.toTransactionTitle()
            )
            PaymentEventType.DISPUTE_WON -> PaymentTransactionRenderable.DisputeWon(
                transactionId = transaction.transactionId,
                date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                transactionTitle = transaction.type.toTransactionTitle()
            )
            PaymentEventType.DISPUTE_LOST -> PaymentTransactionRenderable.DisputeLost(
                transactionId = transaction.transactionId,
                date = dateFormatter.formatForPaymentDetail(transaction.occurredOn),
                transactionTitle = transaction.type.toTransactionTitle()
            )
        }

    /**
     * Resolves one localized title for each event type. The exhaustive when forces every new event
     * type to get a title. REFUNDED and PARTIALLY_REFUNDED use different titles even though they
     * share a renderable.
     */
    @VisibleForTesting
    internal fun PaymentEventType.toTransactionTitle(): String {
        return when (this) {
            PaymentEventType.PAID -> stringResolver.getString(R.string.transaction_title_succeeded)
            PaymentEventType.REFUNDED -> stringResolver.getString(R.string.transaction_title_refunded)
            PaymentEventType.PARTIALLY_REFUNDED -> stringResolver.getString(R.string.transaction_title_partially_refunded)
            PaymentEventType.DISPUTED -> stringResolver.getString(R.string.transaction_title_disputed)
            PaymentEventType.CHARGEBACK_DEBITED -> stringResolver.getString(R.string.transaction_title_chargeback_debited)
            PaymentEventType.CHARGEBACK_RETURNED -> stringResolver.getString(R.string.transaction_title_chargeback_returned)
            PaymentEventType.FAILED -> stringResolver.getString(R.string.transaction_title_failed)
            PaymentEventType.REFUND_PENDING -> stringResolver.getString(R.string.transaction_title_refund_pending)
            PaymentEventType.REFUND_FAILED -> stringResolver.getString(R.string.transaction_title_refund_failed)
            PaymentEventType.DISPUTE_ESCALATED -> stringResolver.getString(R.string.transaction_title_dispute_escalated)
            PaymentEventType.DISPUTE_RESPONSE_SUBMITTED -> stringResolver.getString(R.string.transaction_title_dispute_response_submitted)
            PaymentEventType.DISPUTE_DEADLINE_MISSED -> stringResolver.getString(R.string.transaction_title_dispute_deadline_missed)
            PaymentEventType.DISPUTE_WON -> stringResolver.getString(R.string.transaction_title_dispute_won)
            PaymentEventType.DISPUTE_LOST -> stringResolver.getString(R.string.transaction_title_dispute_lost)
        }
    }

    /**
     * Builds the detail screen. transactionId is the first history entry with a non-blank id, or
     * null. Total, fee and net use getFXValue followed by !!, so SettlementFXHelper must return a
     * value for them or this throws. Original, refunded and disputed amounts may be null. Shipping
     * fields come only from the first reference, and shippingName is dropped unless both name
     * parts are non-null. refundsEnabled needs the AuthStore flag and is false for pending ACH
     * payments. maxRefundableAmount is the raw totalAmount Money, not formatted text.
     */
    fun toDetailRenderable(payment: Payment, paymentHistory: PaymentHistory) =
        PaymentDetailRenderable(
            paymentId = payment.id,
            transactionId = paymentHistory.result
                .firstOrNull { it.transactionId.isNotBlank() }
                ?.transactionId,
            customerFirstName = payment.paymentMethodDetails.billingName.firstName.orEmpty(),
            status = payment.status,
            paymentHeaderAmount = payment.originalAmount?.let { moneyFormatter.format(it) },
            totalAmount = getFXValue(
                presentmentAmount = payment.totalAmount,
                settlementAmount = payment.totalAmountInSettlementCurrency
            )!!,
            totalAmountSettlementDetail = getFXDetail(
                presentmentAmount = payment.totalAmount,
                settlementAmount = payment.totalAmountInSettlementCurrency,
                chargeForeignExchangeRate = payment.chargeForeignExchangeRate
            ),
            originalAmount = getFXValue(
                presentmentAmount = payment.originalAmount,
                settlementAmount = payment.originalAmountInSettlementCurrency
            ),
            originalAmountSettlementDetail = getFXDetail(
                presentmentAmount = payment.originalAmount,
                settlementAmount = payment.originalAmountInSettlementCurrency,
                chargeForeignExchangeRate = payment.chargeForeignExchangeRate
            ),
            refundedAmount = getFXValue(
                presentmentAmount = payment.refundedAmount?.negate(),
                settlementAmount = payment.refundedAmountInSettlementCurrency?.negate()
            ),
            refundedAmountSettlementDetail = getFXDetail(
                presentmentAmount = payment.refundedAmount?.negate(),
                settlementAmount = payment.refundedAmountInSettlementCurrency?.negate(),
                chargeForeignExchangeRate = payment.chargeForeignExchangeRate
            ),
            disputedAmount = getFXValue(
                presentmentAmount = payment.disputedAmount?.negate(),
                settlementAmount = payment.disputedAmountInSettlementCurrency?.negate()
            ),
            disputedAmountSettlementDetail = getFXDetail(
                presentmentAmount = payment.disputedAmount?.negate(),
                settlementAmount = payment.disputedAmountInSettlementCurrency?.negate(),
                chargeForeignExchangeRate = payment.chargeForeignExchangeRate
            ),
            feeAmount = getFXValue(
                presentmentAmount = payment.feeAmount.negate(),
                settlementAmount = payment.feeAmountInSettlementCurrency?.negate()
            )!!,
            netAmount = getFXValue(
                presentmentAmount = payment.netAmount,
                settlementAmount = payment.netAmountInSettlementCurrency
            )!!,
            initiatedOn = dateFormatter.formatForPaymentDetail(payment.initiatedOn),
            updatedOn = dateFormatter.formatForPaymentDetail(payment.updatedOn),
            paymentMethodType = payment.paymentMethodDetails.paymentMethodType,
            cardType = payment.paymentMethodDetails.cardType,
            directDebitType = payment.paymentMethodDetails.directDebitType,
            last4 = payment.paymentMethodDetails.last4,
            bankName = payment.paymentMethodDetails.bankName,
            customerFullName = nameFormatter.format(payment.paymentMethodDetails.billingName),
            lastTransaction = if (paymentHistory.result.isNotEmpty()) {
                // The last element of result becomes lastTransaction, so the order of result
                // decides which event is shown.
                toPaymentTransactionRenderable(paymentHistory.result.last())
            } else {
                // With no history yet, a Submitted entry dated at the payment's start is shown
                // instead.
                toSubmittedTransactionRenderable(payment.initiatedOn)
            },
            billingAddress = toAddressRenderable(payment.paymentMethodDetails.billingAddress),
            email = payment.paymentMethodDetails.email,
            billingPhoneNumber = payment.paymentMethodDetails.billingPhoneNumber,
            shippingAddress = getFirstReferenceOrNull(payment)?.shippingAddress?.let { shippingAddress ->
                toAddressRenderable(shippingAddress)
            },
            shippingName = getFirstReferenceOrNull(payment)?.shippingName?.takeIf { it.firstName != null && it.lastName != null }
                ?.let { shippingName ->
                    nameFormatter.format(shippingName)
                },
            shippingEmail = getFirstReferenceOrNull(payment)?.email,
            shippingPhoneNumber = getFirstReferenceOrNull(payment)?.shippingPhoneNumber,
            isTestMode = payment.testMode,
            orderReferences = payment.references.toOrderReferences(),
            payoutReference = payment.getPayoutReference(),
            dateReferenceRenderable = payment.getDateReference(),
            highestPriorityDispute = getHighestPriorityDispute(payment.disputes)?.toDisputeDetailsRenderable(
                paymentStatus = payment.status,
                customerEmail = payment.paymentMethodDetails.email,
            ),
            refundsVisible = payment.status in refundVisibleStatuses,
            refundsEnabled = authStore.getPaymentsRefundsEnabled() && !payment.isInProgressACHPayment(),
            maxRefundableAmount = payment.totalAmount
        )

    /**
     * PENDING is in refundVisibleStatuses, so for these payments the refund option is visible but
     * refundsEnabled is false.
     */
    private fun Payment.isInProgressACHPayment(): Boolean {
        return this.status == PaymentStatus.PENDING
            && this.paymentMethodDetails.directDebitType == DirectDebitType.ACH
    }

    /**
     * Delegates to SettlementFXHelper. The helper alone decides when the result is null, and
     * toDetailRenderable force-unwraps that result for total, fee and net.
     */
    private fun getFXValue(presentmentAmount: Money?, settlementAmount: Money?): String? {
        return settlementFXHelper.getValue(presentmentAmount, settlementAmount)
    }

    /**
     * Passes the charge's exchange rate along with both amounts and returns the helper's pair
     * unchanged, including null.
     */
    private fun getFXDetail(presentmentAmount: Money?, settlementAmount: Money?, chargeForeignExchangeRate: String?): Pair<String, String>? {
        return settlementFXHelper.getDetail(presentmentAmount, settlementAmount, chargeForeignExchangeRate)
    }

    /**
     * Only refunded or partially refunded payments get a date reference, and it shows the
     * payment's start date with time.
     */
    private fun Payment.getDateReference(): DateReferenceRenderable? {
        if (!this.isRefundOrPartialRefund()) {
            return null
        }
        return DateReferenceRenderable(date = dateFormatter.formatForPaymentDetail(initiatedOn))
    }

    /**
     * Returns null unless a payout id, date and status are all present. It also returns null for
     * test-mode, failed, blocked, refunded and partially refunded payments. The checks stop at the
     * first one that fails.
     */
    private fun Payment.getPayoutReference(): PayoutReferenceRenderable? {
        // Copied into locals so the null checks below smart-cast payoutId, date and status to
        // non-null.
        val payoutId = payoutId
        val date = payoutDate
        val status = payoutStatus

        if (payoutId.isNullOrEmpty() || date == null || status == null)
            return null

        if (this.testMode)
            return null

        if (this.isFailedOrBlocked())
            return null

        if (this.isRefundOrPartialRefund())
            return null

        // The payout date is shown without a time, inside the payment_details_payout_date
        // template.
        return PayoutReferenceRenderable(
            payoutId = payoutId,
            status = status,
            date = stringResolver.getString(R.string.payment_details_payout_date, dateFormatter.formatForPayoutDetail(date))
        )
    }

    /**
     * Keeps every reference type that has a number, unlike the list view, which counts only OTHER.
     * The filter guarantees that the !! below holds.
     */
    private fun List<ReferenceDetails>.toOrderReferences() =
        filter { it.referenceNumber != null }.map {
            OrderReferenceRenderable(
                referenceId = it.referenceId,
                referenceNumber = it.referenceNumber!!,
                fulfillmentStatus = it.fulfillmentStatus,
                totalAmount = it.totalAmount
            )
        }

    /**
     * Returns null for a null or empty list. A single dispute is returned whatever its status.
     * With several disputes, the first one in due-date order whose evidence is not ACCEPTED or
     * SUBMITTED wins. If every dispute is ACCEPTED or SUBMITTED, the earliest one wins.
     */
    private fun getHighestPriorityDispute(disputes: List<DisputeDetails>?): DisputeDetails? {
        val sortedDisputes = disputes.orEmpty()
        if (sortedDisputes.isEmpty()) {
            return null
        }

        if (sortedDisputes.size == 1) {
            return sortedDisputes[0]
        }

        // Earliest evidence due date first; disputes without one go last. Prefer one still awaiting a response.
        val sortedDisputesByDueBy = sortedDisputes.sortedBy { it.disputeEvidenceDueBy?.time ?: Long.MAX_VALUE }
        // Example: A is due in 2 days with SUBMITTED evidence, B in 5 days with IN_PROGRESS, and C
        // has no due date. The result is B. If B were SUBMITTED as well, C would be chosen if its
        // status allows, otherwise A. sortedBy is stable, so disputes with the same date keep
        // their input order.
        return sortedDisputesByDueBy.firstOrNull { it.evidenceStatus !in listOf(EvidenceStatus.ACCEPTED, EvidenceStatus.SUBMITTED) }
            ?: sortedDisputesByDueBy[0]
    }

    /**
     * Returns null when evidenceStatus is null. A payment that is CHARGEBACK_WON or
     * CHARGEBACK_LOST, or evidence with MISSED_DEADLINE, counts as a final outcome. The branches
     * are checked in order and the first match wins, so moving a branch changes which banner a
     * dispute gets.
     */
    private fun DisputeDetails.toDisputeDetailsRenderable(
        paymentStatus: PaymentStatus,
        customerEmail: String?
    ): DisputeDetailsRenderable? {
        val evidenceStatus = evidenceStatus
            ?: return null
        val disputeId = disputeId
        val disputeReason = disputeReason
        val disputeDueDate = disputeEvidenceDueBy
        val missedDeadline = evidenceStatus == EvidenceStatus.MISSED_DEADLINE
        val finalOutcome = paymentStatus in listOf(PaymentStatus.CHARGEBACK_LOST, PaymentStatus.CHARGEBACK_WON) || missedDeadline
        val disputedAmount = disputedAmount?.let { moneyFormatter.format(it) }

        return when {
            // Accepted evidence gets the accepted banner whether the chargeback was won or lost.
            finalOutcome && evidenceStatus == EvidenceStatus.ACCEPTED -> DisputeDetailsRenderable.FinalOutcomeDisputeAccepted(
                evidenceStatus = evidenceStatus,
                bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                bannerDescription = R.string.dispute_banner_dispute_accepted_description,
                learnMoreLinkText = R.string.learn_more_text,
                learnMoreUrl = disputeSupportUrlProvider.getUrl(),
                disputedAmount = disputedAmount,
            )
            // A won chargeback with no formatted amount skips this branch. If its evidence is
            // SUBMITTED and it has a disputeId, it reaches the final-outcome submitted branch;
            // otherwise the method returns null.
            finalOutcome && paymentStatus == PaymentStatus.CHARGEBACK_WON && disputedAmount != null -> DisputeDetailsRenderable.FinalOutcomeChargebackWon(
                evidenceStatus = evidenceStatus,
                bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                bannerDescription = R.string.dispute_banner_dispute_chargeback_won_description,
                disputedAmount = disputedAmount,
            )
            // && binds tighter than ||, so this reads (finalOutcome && CHARGEBACK_LOST) ||
            // missedDeadline. Any missed deadline not caught by an earlier branch lands here.
            finalOutcome && paymentStatus == PaymentStatus.CHARGEBACK_LOST || missedDeadline -> DisputeDetailsRenderable.FinalOutcomeChargebackLostOrMissedDeadline(
                evidenceStatus = evidenceStatus,
                bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                bannerDescription = R.string.dispute_banner_dispute_chargeback_lost_or_missed_deadline_description,
                learnMoreLinkText = R.string.learn_more_text,
                learnMoreUrl = disputeSupportUrlProvider.getUrl(),
                disputedAmount = disputedAmount,
            )
            // A closed dispute with submitted evidence needs a disputeId so the evidence can be
            // opened.
            finalOutcome && disputeId != null && evidenceStatus == EvidenceStatus.SUBMITTED -> DisputeDetailsRenderable.FinalOutcomeDisputeSubmitted(
                disputeId = disputeId,
                evidenceStatus = evidenceStatus,
                primaryButtonText = R.string.payment_detail_button_view_submitted_evidence,
                bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                bannerDescription = R.string.dispute_banner_dispute_submitted_description,
                learnMoreLinkText = R.string.learn_more_text,
                learnMoreUrl = disputeSupportUrlProvider.getUrl(),
                disputedAmount = disputedAmount,
            )
            // An open dispute whose evidence is already submitted shows next steps. It needs no
            // customer email, due date or amount.
            !finalOutcome && disputeId != null && evidenceStatus == EvidenceStatus.SUBMITTED -> DisputeDetailsRenderable.DisputeSubmitted(
                disputeId = disputeId,
                evidenceStatus = evidenceStatus,
                primaryButtonText = R.string.payment_detail_button_view_submitted_evidence,
                bannerDisputeReasonTitle = R.string.payment_detail_dispute_banner_reason_title,
                bannerDisputeReasonDescription = disputeReason.reasonDescription(),
                bannerDisputeNextStepsTitle = R.string.payment_detail_dispute_banner_what_is_next_title,
                bannerDisputeNextStepsDescription = R.string.payment_detail_dispute_banner_what_is_next_description,
                learnMoreLinkText = R.string.learn_more_text,
                learnMoreUrl = disputeSupportUrlProvider.getUrl(),
                disputedAmount = disputedAmount,
            )
            // An open dispute still awaiting evidence needs a disputeId, customer email, due date
            // and formatted amount. If any of them is missing, the method falls through to null.
            !finalOutcome && disputeId != null && customerEmail != null && disputeDueDate != null && disputedAmount != null -> {
                // IN_PROGRESS marks a saved draft. The button then reads continue instead of
                // start, and isDraft is true.
                val isUpdate = evidenceStatus == EvidenceStatus.IN_PROGRESS
                val responseButtonTextId = if (isUpdate) R.string.payment_detail_button_continue_dispute_response else R.string.payment_detail_button_start_dispute_response

                DisputeDetailsRenderable.DisputeNotSubmitted(
                    disputeId = disputeId,
                    evidenceStatus = evidenceStatus,
                    primaryButtonText = responseButtonTextId,
                    bannerDisputeReasonTitle = R.string.payment_detail_dispute_banner_reason_title,
                    bannerDisputeReasonDescription = disputeReason.reasonDescription(),
                    bannerDisputeNextStepsTitle = R.string.payment_detail_dispute_banner_what_you_can_do_title,
                    bannerDisputeNextStepsDescription = disputeReason.whatYouCanDoDescription(),
                    learnMoreLinkText = R.string.learn_more_text,
                    learnMoreUrl = disputeSupportUrlProvider.getUrl(),
                    contactCustomerLinkText = disputeReason.contactYourCustomerTextDescription(),
                    customerEmail = customerEmail,
                    disputeEvidenceDueBy = disputeDueDate,
                    disputeEvidenceDueByForDisplay = dateFormatter.formatForDisputeResponseDueDate(disputeDueDate),
                    secondaryButtonText = R.string.payment_detail_button_accept_dispute,
                    disputedAmount = disputedAmount,
                    isDraft = isUpdate,
                    numberOfDaysLeftToRespond = getNumberOfDaysUntil(disputeDueDate)
                )
            }
            else -> null
        }
    }

    /**
     * Formats the due date with its time, then parses the text back with Joda, so seconds are
     * lost. Days.daysBetween counts complete days only. For example, a deadline 47 hours away
     * gives 1, and one passed 10 hours ago gives 0.
     */
    private fun getNumberOfDaysUntil(date: Date): Int {
        val now = DateTime.now()
        val formattedDueDate = dateFormatter.formatForDisputeResponseDueDateTime(date)
        val disputeDueDate = DateTime.parse(formattedDueDate, DateTimeFormat.forPattern("MMM d, yyyy, h:mm a"))
        return Days.daysBetween(now, disputeDueDate).days
    }

    /**
     * Takes a nullable receiver. Null and unlisted reasons fall back to the general description.
     * The method is public only so tests can reach it.
     */
    @VisibleForTesting
    fun DisputeReason?.reasonDescription(): Int =
        when (this) {
            DisputeReason.CREDIT_NOT_PROCESSED -> R.string.payment_detail_dispute_reason_credit_not_processed
            DisputeReason.FRAUDULENT -> R.string.payment_detail_dispute_reason_fraudulent
            DisputeReason.DUPLICATE -> R.string.payment_detail_dispute_reason_duplicate
            DisputeReason.PRODUCT_NOT_RECEIVED -> R.string.payment_detail_dispute_reason_product_not_received
            DisputeReason.PRODUCT_NOT_ACCEPTABLE -> R.string.payment_detail_dispute_reason_product_unacceptable
            DisputeReason.SUBSCRIPTION_CANCELED -> R.string.payment_detail_dispute_reason_subscription_cancelled
            DisputeReason.UNRECOGNIZED -> R.string.payment_detail_dispute_reason_unrecognized
            DisputeReason.GENERAL -> R.string.payment_detail_dispute_reason_general
            else -> R.string.payment_detail_dispute_reason_general
        }

    /**
     * Only fraudulent and duplicate disputes get specific advice; every other reason, including
     * null, gets the generic text.
     */
    @VisibleForTesting
    fun DisputeReason?.whatYouCanDoDescription(): Int =
        when (this) {
            DisputeReason.FRAUDULENT -> R.string.payment_detail_dispute_banner_fraudulent_chargeback_description
            DisputeReason.DUPLICATE -> R.string.payment_detail_dispute_banner_duplicate_chargeback_description
            else -> R.string.payment_detail_dispute_banner_what_you_can_do_description
        }

    /**
     * Returns resolved text rather than a resource id, because contactCustomerLinkText takes a
     * string.
     */
    private fun DisputeReason?.contactYourCustomerTextDescription(): String {
        return when (this) {
            DisputeReason.FRAUDULENT, DisputeReason.DUPLICATE -> stringResolver.getString(R.string.contact_your_customer_start_sentence_text)
            else -> stringResolver.getString(R.string.contact_your_customer_text)
        }
    }

    /**
     * Returns null when there are no references. Every shipping field on the detail screen is read
     * from this first reference.
     */
    private fun getFirstReferenceOrNull(payment: Payment) =
        payment.references.getOrNull(0)

    /**
     * The country field is shown as a display name built from an empty-language Locale with the
     * country code, in the device's default locale.
     */
    private fun toAddressRenderable(address: Address): AddressRenderable =
        AddressRenderable(
            line1 = address.line1,
            line2 = address.line2,
            city = address.city,
            region = address.region,
            postalCode = address.postalCode,
            country = Locale("", address.country).displayCountry,
        )

    /**
     * Public so callers can show a Submitted row dated at the given time, with no transaction id,
     * when there is no history.
     */
    fun toSubmittedTransactionRenderable(date: Date): PaymentTransactionRenderable =
        PaymentTransactionRenderable.Submitted(
            date = dateFormatter.formatForPaymentDetail(date),
            transactionTitle = stringResolver.getString(R.string.transaction_title_payment_submitted)
        )

    companion object {
        // These are the statuses that show the refund option. PENDING is included, but pending ACH
        // payments still have refunds disabled in toDetailRenderable.
        private val refundVisibleStatuses =
            setOf(
                PaymentStatus.PAID,
                PaymentStatus.PARTIALLY_REFUNDED,
                PaymentStatus.REFUND_FAILED,
                PaymentStatus.PENDING
            )
    }
}
