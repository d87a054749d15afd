/*
 * Builds fixed preview instances of the payment detail renderables: a full payment, two dispute
 * states and the transaction variants for several event types. getPreviewPayment builds on the
 * others, taking its last transaction from getPreviewPaymentTransaction with PAID and its dispute
 * from getDisputeNotSubmitted, so a change to those functions shows up in the payment too. All
 * values are preformatted strings or resource ids, so nothing here formats money or dates. Each
 * function returns a new object on every call, and getPreviewPaymentTransaction throws for event
 * types it does not list.
 */
package com.lorroza.android.payments.ui.payment.detail

import com.lorroza.android.money.Money
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.api.CardType
import com.lorroza.android.payments.api.EvidenceStatus
import com.lorroza.android.payments.api.FulfillmentStatus
import com.lorroza.android.payments.api.PaymentEventType
import com.lorroza.android.payments.api.PaymentMethodType
import com.lorroza.android.payments.api.PaymentStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Only status follows the argument and every other field stays fixed, so
 * getPreviewPayment(PaymentStatus.REFUNDED) still carries a Paid last transaction, no refunded
 * amount and a not-submitted dispute. Because the dispute comes from getDisputeNotSubmitted, its
 * due-by Date is taken at the moment of this call. refundsEnabled is true while
 * maxRefundableAmount is zero USD.
 */
fun getPreviewPayment(status: PaymentStatus = PaymentStatus.PAID) =
    PaymentDetailRenderable(
        paymentId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
        transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
        customerFirstName = "John",
        status = status,
        paymentHeaderAmount = "$32.45",
        totalAmount = "$32.45",
        totalAmountSettlementDetail = Pair("Converted from $23.00", "Payment exchange rate: 1.00 USD = 2.00 GBP"),
        originalAmount = null,
        refundedAmount = null,
        disputedAmount = null,
        feeAmount = "32.45",
        netAmount = "$0.00",
        initiatedOn = "May 03, 2023  12:15 PM",
        updatedOn = "May 03, 2023  12:16 PM",
        paymentMethodType = PaymentMethodType.CARD,
        cardType = CardType.VISA,
        directDebitType = null,
        last4 = "3234",
        customerFullName = "John Doe",
        lastTransaction = getPreviewPaymentTransaction(PaymentEventType.PAID),
        billingAddress = AddressRenderable("123 Main St", "#3B", "New York", "NY", "12345", "US"),
        email = "test@example.com",
        billingPhoneNumber = "212-221-2222",
        shippingAddress = AddressRenderable("1234 Main St", "#3A", "Columbus", "OH", "12346", "US"),
        shippingName = "Jane Smith",
        shippingEmail = "shipping@example.com",
        shippingPhoneNumber = "121-221-1211",
        orderReferences = listOf(
            OrderReferenceRenderable(
                referenceId = "66184e20c4affa7d5a54c1ff",
                referenceNumber = "234",
                fulfillmentStatus = FulfillmentStatus.FULFILLED,
                totalAmount = Money(currency = "USD", value = BigDecimal.TEN),
            ),
        ),
        payoutReference = PayoutReferenceRenderable(
            payoutId = "66184e20c4affa7d5a54c1ff",
            status = BalanceTransferStatus.SUCCESSFUL,
            date = "As of May 11, 2024",
        ),
        dateReferenceRenderable = null,
        highestPriorityDispute = getDisputeNotSubmitted(),
        refundsVisible = true,
        refundsEnabled = true,
        maxRefundableAmount = Money.zero("USD"),
    )

/**
 * Sample dispute still awaiting a response. disputeEvidenceDueBy is Date(), so it holds the current time
 * at each call and previews differ between runs. numberOfDaysLeftToRespond is a fixed 2, not computed from
 * the deadline string.
 */
fun getDisputeNotSubmitted(): DisputeDetailsRenderable.DisputeNotSubmitted {
    return DisputeDetailsRenderable.DisputeNotSubmitted(
        disputeId = "12345",
        evidenceStatus = EvidenceStatus.IN_PROGRESS,
        primaryButtonText = R.string.payment_detail_button_continue_dispute_response,
        bannerDisputeReasonTitle = R.string.payment_detail_dispute_banner_reason_title,
        bannerDisputeReasonDescription = R.string.payment_detail_dispute_reason_general,
        bannerDisputeNextStepsTitle = R.string.payment_detail_dispute_banner_what_you_can_do_title,
        bannerDisputeNextStepsDescription = R.string.payment_detail_dispute_banner_what_you_can_do_description,
        learnMoreLinkText = R.string.learn_more_text,
        learnMoreUrl = "http://www.example.com",
        contactCustomerLinkText = "contact your customer",
        customerEmail = "foo@example.com",
        disputeEvidenceDueBy = Date(),
        disputeEvidenceDueByForDisplay = "May 4, 2024",
        secondaryButtonText = R.string.payment_detail_button_accept_dispute,
        disputedAmount = "$2.00",
        numberOfDaysLeftToRespond = 2,
    )
}

/**
 * This is the submitted counterpart of getDisputeNotSubmitted, with the same id, reason and link
 * but SUBMITTED evidence status and the what-is-next banner texts. It takes no customer email,
 * deadline, day count or secondary button, and getPreviewPayment does not use it.
 */
fun getDisputeSubmitted(): DisputeDetailsRenderable.DisputeSubmitted {
    return DisputeDetailsRenderable.DisputeSubmitted(
        disputeId = "12345",
        evidenceStatus = EvidenceStatus.SUBMITTED,
        primaryButtonText = R.string.payment_detail_button_continue_dispute_response,
        bannerDisputeReasonTitle = R.string.payment_detail_dispute_banner_reason_title,
        bannerDisputeReasonDescription = R.string.payment_detail_dispute_reason_general,
        bannerDisputeNextStepsTitle = R.string.payment_detail_dispute_banner_what_is_next_title,
        bannerDisputeNextStepsDescription = R.string.payment_detail_dispute_banner_what_is_next_description,
        learnMoreLinkText = R.string.learn_more_text,
        learnMoreUrl = "http://www.example.com",
        disputedAmount = "$10.00",
    )
}

/**
 * Maps an event type to the matching transaction renderable; every branch shares one transaction
 * id and date string, and only the amounts, title and subtype differ.
 */
fun getPreviewPaymentTransaction(paymentEventType: PaymentEventType): PaymentTransactionRenderable {
    return when (paymentEventType) {
        PaymentEventType.PAID -> PaymentTransactionRenderable.Paid(
            totalAmount = "$0.00",
            feeAmount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            date = "Sep 13, 2023 2:25 PM",
            transactionTitle = "Paid",
        )

        // Both refund event types build the same Refunded value with the title Refunded, so a
        // partial refund looks identical to a full one here.
        PaymentEventType.REFUNDED, PaymentEventType.PARTIALLY_REFUNDED -> PaymentTransactionRenderable.Refunded(
            refundAmount = "$0.00",
            feeAmount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            date = "Sep 13, 2023 2:25 PM",
            transactionTitle = "Refunded",
        )

        // Disputed carries a reason and dispute id instead of amounts, and disputeId reuses the
        // transaction id string.
        PaymentEventType.DISPUTED -> PaymentTransactionRenderable.Disputed(
            disputeReason = "Product not received",
            disputeId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            date = "Sep 13, 2023 2:25 PM",
            transactionTitle = "Disputed",
        )

        // This branch also builds a ChargebackReturned value, and only its title sets it apart
        // from the CHARGEBACK_RETURNED branch below.
        PaymentEventType.CHARGEBACK_DEBITED -> PaymentTransactionRenderable.ChargebackReturned(
            totalAmount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            date = "Sep 13, 2023 2:25 PM",
            transactionTitle = "Chargeback debited",

            )

        PaymentEventType.CHARGEBACK_RETURNED -> PaymentTransactionRenderable.ChargebackReturned(
            totalAmount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            date = "Sep 13, 2023 2:25 PM",
            transactionTitle = "Chargeback returned",
        )

        else -> {
            // Any event type not listed above fails here rather than returning a default, so
            // callers must pass only PAID, REFUNDED, PARTIALLY_REFUNDED, DISPUTED,
            // CHARGEBACK_DEBITED or CHARGEBACK_RETURNED.
            throw IllegalArgumentException("This type does not support details")
        }
    }
}
