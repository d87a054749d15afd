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
 * Fixed sample payment for Compose previews. Only status varies, and it feeds the chip. The
 * transaction is always the PAID sample, and the amounts are static text that are not derived from
 * each other.
 */
fun getPreviewPayment(status: PaymentStatus = PaymentStatus.PAID) =
    PaymentDetailRenderable(
        id = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
        transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
        customerName = "John",
        status = status,
        amount = "$32.45",
        price = "$32.45",
        priceConversion = Pair("Converted from $23.00", "Payment exchange rate: 1.00 USD = 2.00 GBP"),
        processingFeeRaw = "32.45",
        discountFee = "$0.00",
        capturedAmount = "$0.00",
        netAmount = "$0.00",
        dateTime = "$32.45",
        createdAt = "May 03, 2023  12:15 PM",
        completedAt = "May 03, 2023  12:16 PM",
        paymentMethodType = PaymentMethodType.CARD,
        cardType = CardType.VISA,
        channelType = null,
        paymentMethodDetail = "3234",
        customerResidualName = "John Doe",
        paymentTransaction = getPreviewPaymentTransaction(PaymentEventType.PAID),
        billingAddress = AddressRenderable("123 Main St", "#3B", "New York", "NY", "12345", "US"),
        email = "test@example.com",
        phoneNumber = "212-221-2222",
        shippingAddress = AddressRenderable("1234 Main St", "#3A", "Columbus", "OH", "12346", "US"),
        shippingName = "Jane Smith",
        shippingEmail = "shipping@example.com",
        shippingPhoneNumber = "121-221-1211",
        orderData = listOf(
            OrderReferenceRenderable(
                id = "66184e20c4affa7d5a54c1ff",
                name = "234",
                fulfillmentStatus = FulfillmentStatus.FULFILLED,
                amount = Money(currency = "USD", amount = BigDecimal.TEN),
            ),
        ),
        payoutReferenceRenderable = PayoutReferenceRenderable(
            payoutId = "66184e20c4affa7d5a54c1ff",
            status = BalanceTransferStatus.SUCCESSFUL,
            date = "As of May 11, 2024",
        ),
        refundDeadlineHuman = null,
        disputeDetailsRenderable = getDisputeNotSubmitted(),
        showOrderData = true,
        showDisputeUI = true,
        refundableRemainder = Money.zero("USD"),
    )

/**
 * Sample dispute still awaiting a response. disputeDate is Date(), so it holds the current time at
 * each call and previews differ between runs. daysUntilDeadline is a fixed 2, not computed from
 * the deadline string.
 */
fun getDisputeNotSubmitted(): DisputeDetailsRenderable.DisputeNotSubmitted {
    return DisputeDetailsRenderable.DisputeNotSubmitted(
        disputeId = "12345",
        disputeResponseDeadlineStatus = EvidenceStatus.IN_PROGRESS,
        disputePrimaryButtonText = R.string.payment_detail_button_continue_dispute_response,
        disputeReasonTitleString = R.string.payment_detail_dispute_banner_reason_title,
        disputeReason = R.string.payment_detail_dispute_reason_general,
        disputeWhatYouCanDoTitleString = R.string.payment_detail_dispute_banner_what_you_can_do_title,
        disputeWhatYouCanDoDescriptionString = R.string.payment_detail_dispute_banner_what_you_can_do_description,
        disputeLearnMorePrefixString = R.string.learn_more_text,
        disputeLearnMoreString = "http://www.example.com",
        disputeContactCustomerName = "contact your customer",
        disputeContactCustomerEmail = "foo@example.com",
        disputeDate = Date(),
        disputeResponseDeadlineString = "May 4, 2024",
        disputeSecondaryButtonText = R.string.payment_detail_button_accept_dispute,
        disputeAmountString = "$2.00",
        daysUntilDeadline = 2,
    )
}

/**
 * Sample dispute after evidence is submitted. It carries "what is next" text instead of contact
 * details, a response deadline or a secondary button.
 */
fun getDisputeSubmitted(): DisputeDetailsRenderable.DisputeSubmitted {
    return DisputeDetailsRenderable.DisputeSubmitted(
        disputeId = "12345",
        disputeResponseDeadlineStatus = EvidenceStatus.SUBMITTED,
        disputePrimaryButtonText = R.string.payment_detail_button_continue_dispute_response,
        disputeReasonTitleString = R.string.payment_detail_dispute_banner_reason_title,
        disputeReason = R.string.payment_detail_dispute_reason_general,
        disputeWhatIsNextTitleString = R.string.payment_detail_dispute_banner_what_is_next_title,
        disputeWhatIsNextDescriptionString = R.string.payment_detail_dispute_banner_what_is_next_description,
        disputeLearnMorePrefixString = R.string.learn_more_text,
        disputeLearnMoreString = "http://www.example.com",
        disputeAmountString = "$10.00",
    )
}

/**
 * Builds one sample transaction row for a supported event type. Callers may pass only PAID,
 * REFUNDED, PARTIALLY_REFUNDED, DISPUTED, CHARGEBACK_DEBITED or CHARGEBACK_RETURNED.
 */
fun getPreviewPaymentTransaction(paymentEventType: PaymentEventType): PaymentTransactionRenderable {
    return when (paymentEventType) {
        PaymentEventType.PAID -> PaymentTransactionRenderable.Paid(
            amount = "$0.00",
            processingFee = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            dateTime = "Sep 13, 2023 2:25 PM",
            transactionStatus = "Paid",
        )

        // Both refund kinds share one sample, so previews cannot tell a partial refund from a full
        // one.
        PaymentEventType.REFUNDED, PaymentEventType.PARTIALLY_REFUNDED -> PaymentTransactionRenderable.Refunded(
            amount = "$0.00",
            processingFee = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            dateTime = "Sep 13, 2023 2:25 PM",
            transactionStatus = "Refunded",
        )

        PaymentEventType.DISPUTED -> PaymentTransactionRenderable.Disputed(
            reason = "Product not received",
            disputeId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            dateTime = "Sep 13, 2023 2:25 PM",
            transactionStatus = "Disputed",
        )

        // Debited chargebacks reuse the ChargebackReturned renderable, which takes no processing
        // fee.
        PaymentEventType.CHARGEBACK_DEBITED -> PaymentTransactionRenderable.ChargebackReturned(
            amount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            dateTime = "Sep 13, 2023 2:25 PM",
            transactionStatus = "Chargeback debited",

            )

        PaymentEventType.CHARGEBACK_RETURNED -> PaymentTransactionRenderable.ChargebackReturned(
            amount = "$0.00",
            netAmount = "$0.00",
            transactionId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1",
            dateTime = "Sep 13, 2023 2:25 PM",
            transactionStatus = "Chargeback debited",
        )

        else -> {
            // Any other event type throws IllegalArgumentException, so a preview built with one
            // fails instead of rendering an empty row.
            throw IllegalArgumentException("This type does not support details")
        }
    }
}
