/*
 * Builds the header of the payment detail screen in Compose from a single PaymentDetailRenderable:
 * a title with the customer's first name, an optional transaction id, one or two status chips, the
 * amount, a date line, customer, order and payout rows, then a banner. The click callbacks passed
 * to PaymentDetailHeaderCard are handed down unchanged to the rows and to
 * PaymentDetailHeaderBanner. The chip choice, the banner and getPaymentHeaderDate all read the
 * same two fields, status and highestPriorityDispute, so a change to one rule often needs matching
 * changes in the others. The only state kept across recompositions is the remembered click lambdas
 * in the banner.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.DirectDebitType
import com.lorroza.android.payments.api.EvidenceStatus
import com.lorroza.android.payments.api.PaymentStatus
import com.lorroza.android.payments.api.PaymentStatus.CHARGEBACK_LOST
import com.lorroza.android.payments.api.PaymentStatus.CHARGEBACK_PENDING
import com.lorroza.android.payments.api.PaymentStatus.CHARGEBACK_RECEIVED
import com.lorroza.android.payments.api.PaymentStatus.CHARGEBACK_WON
import com.lorroza.android.payments.ui.payment.detail.DisputeDeadlineStatusChip
import com.lorroza.android.payments.ui.payment.detail.FinalOutcomeDispute
import com.lorroza.android.payments.ui.payment.detail.HasContactCustomerLink
import com.lorroza.android.payments.ui.payment.detail.HasLearnMoreLink
import com.lorroza.android.payments.ui.payment.detail.OngoingDispute
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.PaymentStatusChip
import com.lorroza.android.payments.ui.shared.ClippableText
import com.lorroza.android.payments.ui.shared.LabeledValueRow

/**
 * Lays out the header top to bottom in one Column; every optional section is skipped when its
 * field is null or empty.
 */
@Composable
fun PaymentDetailHeaderCard(
    payment: PaymentDetailRenderable,
    onOpenOrderDetails: (orderRefUrl: String) -> Unit,
    onOpenPayoutDetails: (payoutRefUrl: String) -> Unit,
    onContactCustomerAboutDispute: (email: String, subject: String) -> Unit,
    modifier: Modifier = Modifier,
    onLearnMoreAboutDisputeClick: (url: String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(end = RosettaTheme.spacing.four),
                text = stringResource(R.string.payment_detail_title_payment_by),
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.title,
            )
            Text(
                text = payment.customerFirstName,
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.title,
            )
        }
        // The transaction row appears only when transactionId is non-null; the visible text is the
        // formatted number_id resource, while clipText receives the bare id.
        payment.transactionId?.let { transactionId ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(end = RosettaTheme.spacing.four),
                    text = stringResource(R.string.payment_detail_transaction_id),
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.bodySmall.book,
                    maxLines = 1,
                )
                ClippableText(
                    text = stringResource(R.string.number_id, transactionId),
                    clipText = transactionId,
                    textStyle = RosettaTheme.typography.bodySmall.book,
                    textColor = RosettaTheme.colors.fg.default,
                    iconSize = RosettaTheme.spacing.sixteen,
                )
            }
        }
        val disputeToShow = payment.highestPriorityDispute
        // The deadline chip is shown only when all three hold: a dispute exists, status is
        // CHARGEBACK_RECEIVED, and its evidence status is not MISSED_DEADLINE. For example,
        // CHARGEBACK_RECEIVED with MISSED_DEADLINE gets the single chip, and CHARGEBACK_WON always
        // gets the single chip.
        val hideDontShowCard = payment.status == CHARGEBACK_RECEIVED
            && disputeToShow?.evidenceStatus == EvidenceStatus.MISSED_DEADLINE
        if (disputeToShow == null || hideDontShowCard || payment.status != CHARGEBACK_RECEIVED) {
            PaymentStatusChip(
                modifier = Modifier
                    .padding(
                        top = RosettaTheme.spacing.eight,
                        bottom = RosettaTheme.spacing.sixteen
                    ),
                paymentStatus = payment.status,
                isTestMode = payment.isTestMode,
            )
        } else {
            // Both chips use the same top and bottom padding so they line up; the deadline chip's
            // start padding adds to the spacedBy gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.four),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PaymentStatusChip(
                    modifier = Modifier
                        .padding(
                            top = RosettaTheme.spacing.eight,
                            bottom = RosettaTheme.spacing.sixteen
                        ),
                    paymentStatus = payment.status,
                    isTestMode = payment.isTestMode,
                )
                DisputeDeadlineStatusChip(
                    disputeToShow,
                    modifier = Modifier
                        .padding(
                            start = RosettaTheme.spacing.eight,
                            top = RosettaTheme.spacing.eight,
                            bottom = RosettaTheme.spacing.sixteen
                        )
                )
            }
        }
        // The amount is drawn only when present, using the body style enlarged to 48sp.
        payment.paymentHeaderAmount?.let {
            Text(
                text = it,
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.body.book.copy(fontSize = 48.sp),
            )
        }
        // The wording of this line depends on status and dispute amounts; see
        // getPaymentHeaderDate.
        Text(
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.fortyEight),
            text = getPaymentHeaderDate(payment),
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.bodySmall.book,
        )
        CustomerRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = RosettaTheme.spacing.sixteen),
            customerName = payment.customerFullName,
        )
        // Each optional row brings its own Divider, so a divider appears only above a row that is
        // actually shown; CustomerRow always shows and has none.
        if (payment.orderReferences.isNotEmpty()) {
            Divider()
            OrderReferencesRow(
                orderReferences = payment.orderReferences,
                onOpenOrderDetails = onOpenOrderDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = RosettaTheme.spacing.sixteen),
            )
        }
        // A date reference takes precedence: the payout row is shown only when
        // dateReferenceRenderable is null and payoutReference is not.
        if (payment.dateReferenceRenderable != null) {
            Divider()
            LabeledValueRow(
                modifier = Modifier.padding(vertical = RosettaTheme.spacing.sixteen),
                nameResId = R.string.payment_details_date_reference_label,
                value = payment.dateReferenceRenderable.date
            )
        } else if (payment.payoutReference != null) {
            Divider()
            PayoutReferencesRow(
                payout = payment.payoutReference,
                onOpenPayoutDetails = onOpenPayoutDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = RosettaTheme.spacing.sixteen)
            )
        }
        PaymentDetailHeaderBanner(
            payment = payment,
            onContactCustomerAboutDispute = onContactCustomerAboutDispute,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = RosettaTheme.spacing.sixteen),
            onLearnMoreLinkClick = onLearnMoreAboutDisputeClick,
        )
    }
}

/**
 * Draws at most one dispute card, followed by at most one status message; with no dispute and an
 * unmatched status it draws nothing.
 */
@Composable
fun PaymentDetailHeaderBanner(
    payment: PaymentDetailRenderable,
    onContactCustomerAboutDispute: (email: String, subject: String) -> Unit,
    modifier: Modifier = Modifier,
    onLearnMoreLinkClick: (link: String) -> Unit,
) {
    // A dispute counts as final when the payment status is CHARGEBACK_LOST or CHARGEBACK_WON, or
    // when its evidence deadline was missed, whatever the status.
    payment.highestPriorityDispute?.let { dispute ->
        val isFinalOutcome = listOf(PaymentStatus.CHARGEBACK_LOST, PaymentStatus.CHARGEBACK_WON)
            .contains(payment.status) ||
            dispute.evidenceStatus == EvidenceStatus.MISSED_DEADLINE
        // remember keyed on the callback keeps the same lambda instance across recompositions
        // until onLearnMoreLinkClick itself changes.
        val learnMoreLinkOnClick: (String) -> Unit = remember(onLearnMoreLinkClick) {
            { url: String -> onLearnMoreLinkClick(url) }
        }
        // learnMoreOnClick is used only by the final-outcome card, which receives null unless the
        // dispute implements HasLearnMoreLink.
        val learnMoreOnClick = if (dispute is HasLearnMoreLink) learnMoreLinkOnClick else null
        if (isFinalOutcome) {
            Divider()
            // The cast throws ClassCastException if the dispute is not a FinalOutcomeDispute, so
            // the renderable must provide that type whenever isFinalOutcome is true.
            FinalOutcomeDisputeBannerCard(
                dispute as FinalOutcomeDispute,
                modifier,
                learnMoreOnClick,
            )
        } else {
            // The email subject is formatted with the payment's initiatedOn value and is resolved
            // again on each composition.
            val emailSubject = stringResource(
                id = R.string.email_customer_about_payment_problem_subject_text,
                payment.initiatedOn
            )
            // Keyed on both the callback and the subject, so a new subject string produces a new
            // lambda that forwards the email together with that subject.
            val contactCustomerOnClick: (String) -> Unit =
                remember(onContactCustomerAboutDispute, emailSubject) {
                    { email: String ->
                        onContactCustomerAboutDispute(email, emailSubject)
                    }
                }
            // The contact link is offered only when the dispute implements HasContactCustomerLink;
            // otherwise the card gets null.
            val contactCustomerLinkOnClick =
                if (dispute is HasContactCustomerLink) contactCustomerOnClick else null
            Divider()
            // The cast throws ClassCastException if a non-final dispute is not an OngoingDispute.
            OngoingDisputeBannerCard(
                dispute as OngoingDispute,
                onLearnMoreLinkClick = learnMoreLinkOnClick,
                modifier = modifier,
                onContactCustomerLinkClick = contactCustomerLinkOnClick,
            )
        }
    }
    // Checked separately from the dispute card, in order FAILED, BLOCKED, then ACH. For example,
    // an ACH payment in PENDING gets the ACH pending message, while a non-ACH PENDING payment gets
    // none; the same modifier is applied to this message and to the dispute card.
    if (payment.status == PaymentStatus.FAILED) {
        Divider()
        StatusMessage(
            stringResource(id = R.string.payment_details_failed_message),
            modifier = modifier,
        )
    } else if (payment.status == PaymentStatus.BLOCKED) {
        Divider()
        StatusMessage(
            stringResource(id = R.string.payment_details_blocked_message),
            modifier = modifier,
        )
    } else if (payment.directDebitType == DirectDebitType.ACH) {
        if (payment.status == PaymentStatus.PENDING) {
            Divider()
            StatusMessage(
                stringResource(id = R.string.payment_details_ach_pending_message),
                modifier = modifier,
            )
        } else if (payment.status == PaymentStatus.REFUND_PENDING) {
            Divider()
            StatusMessage(
                stringResource(id = R.string.payment_details_ach_refund_pending_message),
                modifier = modifier,
            )
        }
    }
}

/**
 * Uses a Box to apply the caller's modifier outside the message. Clipping comes before background
 * so the 4dp rounded corners apply to the fill; padding comes after background so the spacing sits
 * inside the coloured area.
 */
@Composable
private fun StatusMessage(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = RosettaTheme.colors.bg.default)
                .padding(RosettaTheme.spacing.sixteen),
            text = message,
            color = RosettaTheme.colors.fg.default,
            lineHeight = 18.sp,
            style = RosettaTheme.typography.bodySmall.book,
        )
    }
}

/**
 * Must be composable because stringResource needs a composition. Only the four chargeback statuses
 * can get dispute wording; every other status returns updatedOn unchanged.
 */
@Composable
private fun getPaymentHeaderDate(payment: PaymentDetailRenderable): String {
    val updatedDateString = if (listOf(
            CHARGEBACK_LOST,
            CHARGEBACK_WON,
            CHARGEBACK_PENDING,
            CHARGEBACK_RECEIVED,
        ).contains(payment.status)
    ) {
        // If either amount is null, or there is no dispute, the plain updatedOn is returned.
        // Otherwise amounts are compared by inequality: original 100 with disputed 40 gives the
        // partially disputed wording, and 100 with 100 gives the fully disputed wording, both
        // wrapping updatedOn.
        payment.highestPriorityDispute?.let { dispute ->
            if (dispute.disputedAmount != null && payment.originalAmount != null) {
                if (dispute.disputedAmount != payment.originalAmount
                ) {
                    stringResource(R.string.payment_detail_header_date_partially_disputed, payment.updatedOn)
                } else {
                    stringResource(R.string.payment_detail_header_date_disputed, payment.updatedOn)
                }
            } else {
                payment.updatedOn
            }
        } ?: payment.updatedOn
    } else {
        payment.updatedOn
    }
    return updatedDateString
}

/**
 * Two previews render the theme in the default and night UI modes.
 */
@Preview(name = "Light Header Card")
@Preview(name = "Dark Header Card", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PaymentDetailHeaderCardPreview() {
    RosettaTheme {
    }
}
