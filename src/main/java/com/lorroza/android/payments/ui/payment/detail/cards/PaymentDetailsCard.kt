/*
 * Renders a payment's amount breakdown and its payment method as one Compose column.
 * PaymentDetailsCard first turns the payment's status and method type into flags. Those flags
 * decide which amount rows appear. Each amount can carry a settlement pair, which becomes a
 * caption with an info icon that opens a balloon showing the exchange rate. The method section
 * then branches on the method type to small wrappers around PaymentMethodRow. For card or direct
 * debit payments it adds bank, masked number and holder rows.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.CardType
import com.lorroza.android.payments.api.PaymentMethodType
import com.lorroza.android.payments.api.PaymentStatus
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.components.PaymentMethodRow
import com.lorroza.android.payments.ui.shared.LabeledValueRow

/**
 * Card showing detailed payment information including amounts,
 * and payment method.
 */
@Composable
fun PaymentDetailsCard(
    payment: PaymentDetailRenderable,
    modifier: Modifier = Modifier
) {
    // A failed payment hides the total, fee and net rows, but the payment method section below
    // still renders.
    val failedPayment = payment.status == PaymentStatus.FAILED
    // Fully and partially refunded payments show original and refunded amounts in place of the
    // total.
    val fullyOrPartiallyRefundedPayment =
        payment.status in listOf(PaymentStatus.REFUNDED, PaymentStatus.PARTIALLY_REFUNDED)
    // Despite the name, this covers all four chargeback states, including pending and received;
    // each of them shows the original amount instead of the total.
    val lostOrWonChargeback = payment.status in listOf(
        PaymentStatus.CHARGEBACK_LOST,
        PaymentStatus.CHARGEBACK_WON,
        PaymentStatus.CHARGEBACK_PENDING,
        PaymentStatus.CHARGEBACK_RECEIVED
    )
    // The total shows only for statuses outside the three groups above. For example,
    // PARTIALLY_REFUNDED gives false here, so that payment gets original and refunded rows but no
    // total.
    val showTotalAmount = ! (failedPayment || fullyOrPartiallyRefundedPayment || lostOrWonChargeback)
    val directDebit = payment.paymentMethodType == PaymentMethodType.DIRECT_DEBIT
    // Derived only from a non-null cardType, independent of paymentMethodType, so the number and
    // holder rows below can render even when the method type is not CARD.
    val creditCard = payment.cardType != null

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.payment_details_title),
            modifier = Modifier.padding(vertical = RosettaTheme.spacing.sixteen),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.subtitle.medium
        )

        // Total Amount / Original Amount
        if (showTotalAmount) {
            // In each settlement pair, first becomes the visible converted-from caption and second
            // the exchange rate text inside the balloon; if either is null the helper draws
            // nothing.
            LabeledValueRow(R.string.payment_details_total_amount, payment.totalAmount)
            ExchangeRateConvertedFrom(
                payment.totalAmountSettlementDetail?.first,
                payment.totalAmountSettlementDetail?.second
            )
        }
        // Refunded and chargeback payments show the original amount, but only when it is non-null;
        // otherwise no row and no caption appear.
        if (fullyOrPartiallyRefundedPayment || lostOrWonChargeback) {
            if (payment.originalAmount != null) {
                LabeledValueRow(R.string.payment_details_original_amount, payment.originalAmount)
                ExchangeRateConvertedFrom(
                    payment.originalAmountSettlementDetail?.first,
                    payment.originalAmountSettlementDetail?.second
                )
            }
        }
        if (fullyOrPartiallyRefundedPayment) {
            if (payment.refundedAmount != null) {
                LabeledValueRow(R.string.payment_details_refunded_amount, payment.refundedAmount)
                ExchangeRateConvertedFrom(
                    payment.refundedAmountSettlementDetail?.first,
                    payment.refundedAmountSettlementDetail?.second
                )
            }
        }
        // Every chargeback state except CHARGEBACK_WON shows the disputed amount, so a won
        // chargeback lists original, fee and net only.
        if (lostOrWonChargeback && payment.status != PaymentStatus.CHARGEBACK_WON) {
            if (payment.disputedAmount != null) {
                LabeledValueRow(R.string.payment_details_disputed_amount, payment.disputedAmount)
                ExchangeRateConvertedFrom(
                    payment.disputedAmountSettlementDetail?.first,
                    payment.disputedAmountSettlementDetail?.second
                )
            }
        }
        // Fee and net depend only on the failed flag, so refunded and chargeback payments still
        // show both.
        if (! failedPayment) {
            LabeledValueRow(R.string.payment_details_fee_amount, payment.feeAmount)
        }
        if (! failedPayment) {
            LabeledValueRow(R.string.payment_details_net_amount, payment.netAmount)
        }

        // Payment Method
        when (payment.paymentMethodType) {
            PaymentMethodType.CARD -> {
                // Inside this branch the method type is CARD, so directDebit is false and test
                // mode alone swaps the brand row for the generic test-card row.
                if (payment.isTestMode && ! directDebit) {
                    PaymentMethodTestModeCreditCard()
                } else {
                    // Without a card type no brand row is drawn, though the number and holder rows
                    // below may still appear.
                    if (payment.cardType != null) {
                        PaymentMethodCreditCard(payment.cardType)
                    }
                }
            }
            PaymentMethodType.AFTERPAY_CLEARPAY -> PaymentMethodAfterpay()
            PaymentMethodType.KLARNA -> PaymentMethodKlarna()
            PaymentMethodType.DIRECT_DEBIT -> PaymentMethodDirectDebit()
            else -> {
                // We shouldn't do anything for undefined payment method types
            }
        }

        if (creditCard || directDebit) {
            // Prefixes four bullet characters to the last four digits, so "4242" becomes
            // "••••4242"; a null last4 leaves this null and the number row is skipped.
            val lastFour = payment.last4?.let { "\u2022\u2022\u2022\u2022" + it }
            // The bank name row is only for direct debit and is skipped when the name is null,
            // empty or whitespace.
            if (directDebit && ! payment.bankName.isNullOrBlank()) {
                LabeledValueRow(R.string.payment_method_bank_name_label, payment.bankName)
            }
            // The same masked value is labelled as an account number for direct debit and a card
            // number otherwise.
            if (lastFour != null) {
                LabeledValueRow(
                    if (directDebit) R.string.payment_method_account_number_label else R.string.payment_method_card_number_label,
                    lastFour
                )
            }
            // The holder row always appears within this block, using customerFullName with a label
            // chosen by directDebit.
            LabeledValueRow(
                if (directDebit) R.string.payment_method_account_holder_label else R.string.payment_method_card_holder_label,
                payment.customerFullName
            )
        }
    }
}

/**
 * Shows a muted caption with an info icon; tapping the icon opens a balloon above it holding the
 * exchange rate text and a close icon.
 */
@Composable
private fun ExchangeRateConvertedFrom(
    convertedFromDescription: String?,
    exchangeRateDescription: String?,
    modifier: Modifier = Modifier
) {
    // Both strings are needed, so a half-filled settlement pair renders nothing at all.
    if (convertedFromDescription == null || exchangeRateDescription == null) return

    // A width ratio of 1 makes the balloon span the screen width, and dismiss-when-clicked closes
    // it on any tap inside, which is how the close icon works without its own click handler.
    val builder = rememberBalloonBuilder {
        setWidthRatio(1f)
        setDismissWhenClicked(true)
    }

    // fillMaxSize followed by wrapContentSize(BottomEnd) pushes the caption to the bottom-end
    // corner of the space the parent offers.
    Box(
        modifier = modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomEnd)

    ) {
        Balloon(
            modifier = Modifier.align(Alignment.Center),
            builder = builder,
            balloonContent = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the rate text take the width left over after the close
                    // icon, wrapping onto more lines if needed.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = exchangeRateDescription,
                        color = RosettaTheme.colors.fg.onStrong,
                        style = RosettaTheme.typography.body.book,
                        lineHeight = 1.5.em
                    )
                    // This icon has no click handler; tapping it closes the balloon through the
                    // builder's dismiss-when-clicked setting.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.close_content_description),
                        tint = RosettaTheme.colors.fg.muted
                    )
                }
            },
            content = { balloonWindow ->
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(bottom = RosettaTheme.spacing.eight)
                ) {
                    // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic
                    // height, keeping caption and icon aligned on one line.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = convertedFromDescription,
                            color = RosettaTheme.colors.fg.muted,
                            style = RosettaTheme.typography.caption
                        )
                        // The click handler calls showAlignTop on the balloon window, so the
                        // tooltip opens above the icon. The layout modifier measures the icon with
                        // the incoming constraints and places it at the origin at its own size,
                        // leaving its footprint unchanged.
                        Icon(
                            painter = painterResource(R.drawable.ic_info_circle),
                            contentDescription = stringResource(R.string.exchange_rate_content_description),
                            modifier = Modifier
                                .padding(start = RosettaTheme.spacing.two)
                                .clickable(onClick = { balloonWindow.showAlignTop() })
                                .layout { measurable, constraints ->
                                    val placeable = measurable.measure(constraints)
                                    layout(placeable.width, placeable.height) {
                                        placeable.place(0, 0)
                                    }
                                },
                            tint = RosettaTheme.colors.fg.muted
                        )
                    }
                }
            }
        )
    }
}

/**
 * Maps each card brand to its icon and label. OTHER renders nothing, so an unrecognised brand
 * shows no method row.
 */
@Composable
fun PaymentMethodCreditCard(
    cardType: CardType,
    modifier: Modifier = Modifier
) {
    when (cardType) {
        CardType.VISA ->
            PaymentMethodRow(R.drawable.ic_card_visa, R.string.payment_method_card_visa, modifier)
        CardType.MASTERCARD ->
            PaymentMethodRow(R.drawable.ic_card_mastercard, R.string.payment_method_card_mastercard, modifier)
        CardType.DISCOVER ->
            PaymentMethodRow(R.drawable.ic_card_discover, R.string.payment_method_card_discover, modifier)
        CardType.AMEX ->
            PaymentMethodRow(R.drawable.ic_card_amex, R.string.payment_method_card_amex, modifier)
        CardType.JCB ->
            PaymentMethodRow(R.drawable.ic_card_jcb, R.string.payment_method_card_jcb, modifier)
        CardType.DINERS ->
            PaymentMethodRow(R.drawable.ic_card_dinersclub, R.string.payment_method_card_diners_club, modifier)
        CardType.UNIONPAY ->
            PaymentMethodRow(R.drawable.ic_card_unionpay, R.string.payment_method_card_union_pay, modifier)
        CardType.OTHER -> {
            // There is no payment method card to render
        }
    }
}

/**
 * Test mode uses a generic card icon in place of a brand icon.
 */
@Composable
fun PaymentMethodTestModeCreditCard(modifier: Modifier = Modifier) {
    PaymentMethodRow(R.drawable.ic_credit_card, R.string.payment_method_card_test_mode, modifier)
}

/**
 * Afterpay, Klarna and direct debit pass a null icon, so their rows carry only the label.
 */
@Composable
fun PaymentMethodAfterpay(modifier: Modifier = Modifier) {
    PaymentMethodRow(null, R.string.payment_method_afterpay, modifier)
}

@Composable
fun PaymentMethodKlarna(modifier: Modifier = Modifier) {
    PaymentMethodRow(null, R.string.payment_method_klarna, modifier)
}

@Composable
fun PaymentMethodDirectDebit(modifier: Modifier = Modifier) {
    PaymentMethodRow(null, R.string.payment_method_ach_direct_debit, modifier)
}



/**
 * The theme body is empty, so this preview shows only the background.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentDetailsCardPreview() {
    RosettaTheme {

    }
}

/**
 * Previews the Visa branch of the brand mapping.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentMethodCreditCardPreview() {
    RosettaTheme {
        PaymentMethodCreditCard(CardType.VISA)
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentMethodAfterpayPreview() {
    RosettaTheme {
        PaymentMethodAfterpay()
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentMethodKlarnaPreview() {
    RosettaTheme {
        PaymentMethodKlarna()
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentMethodDirectDebitPreview() {
    RosettaTheme {
        PaymentMethodDirectDebit()
    }
}
