/*
 * Renders one tappable row of a payment list in Compose, with the amount and caption stacked on
 * the left and a status chip on the right. PaymentListItem reads a PaymentItemRenderable and gets
 * its second text line from the caption extension, which picks one of two string resources
 * depending on whether the references yield a label. No state is held, and a tap reports only the
 * payment id to the caller. A sample sequence and a preview composable serve design-time
 * rendering.
 */
package com.lorroza.android.payments.ui.payment.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PaymentStatus
import com.lorroza.android.payments.ui.payment.detail.PaymentStatusChip
import com.lorroza.android.payments.ui.shared.MissingValue

/**
 * Sample rows that vary amount length, name length, status, test mode and reference counts. Every
 * entry uses id "1" and date "Jan 1", so the id can't tell them apart.
 */
val previewPaymentRenderables = sequenceOf(
    PaymentItemRenderable("1", "$10000000000000000000000000000.00", "Jan 1", "Mister Moneybags", PaymentStatus.PAID, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "JoeyJoJo Ihaveaverylonglastname", PaymentStatus.PENDING, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "FAILED", PaymentStatus.FAILED, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "BLOCKED", PaymentStatus.BLOCKED, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "CANCELED", PaymentStatus.CANCELED, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "REFUNDED", PaymentStatus.REFUNDED, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "PARTIALLY_REFUNDED", PaymentStatus.PARTIALLY_REFUNDED, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "REFUND_FAILED", PaymentStatus.REFUND_FAILED, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "CHARGEBACK_RECEIVED", PaymentStatus.CHARGEBACK_RECEIVED, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "CHARGEBACK_PENDING", PaymentStatus.CHARGEBACK_PENDING, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "CHARGEBACK_PENDING", PaymentStatus.CHARGEBACK_PENDING, isTestMode = true),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "CHARGEBACK_WON", PaymentStatus.CHARGEBACK_WON, isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Single Order", PaymentStatus.PAID, ReferencesRenderable(1, 99), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Multiple Orders", PaymentStatus.PAID, ReferencesRenderable(3), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Single Donation", PaymentStatus.PAID, ReferencesRenderable(donationCount = 1), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Multiple Donations", PaymentStatus.PAID, ReferencesRenderable(donationCount = 3), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Single Invoice", PaymentStatus.PAID, ReferencesRenderable(invoiceCount = 1), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Multiple Invoices", PaymentStatus.PAID, ReferencesRenderable(invoiceCount = 3), isTestMode = false),
    PaymentItemRenderable("1", "$100.00", "Jan 1", "Mixed Refs", PaymentStatus.PAID, ReferencesRenderable(orderCount = 1, donationCount = 2, invoiceCount = 2), isTestMode = false)
)

@Composable
fun PaymentListItem(
    payment: PaymentItemRenderable,
    modifier: Modifier = Modifier,
    onPaymentClick: (paymentId: String) -> Unit = { }
) {
    // The caller's modifier comes first, and clickable is applied before padding, so the touch
    // area includes the sixteen-unit padded border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onPaymentClick(payment.id) }
            .padding(RosettaTheme.spacing.sixteen),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Giving the column weight 1f lets it take only the width left after the chip is measured,
        // so long amounts or names are ellipsized instead of pushing the chip off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The let block returns Unit from Text, which is non-null, so the elvis branch runs
            // only when amount itself is null and MissingValue is shown in its place.
            payment.amount?.let { amount ->
                Text(
                    text = amount,
                    color = RosettaTheme.colors.fg.default,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RosettaTheme.typography.body.medium
                )
            } ?: MissingValue()
            // The caption is kept to one ellipsized line, and the eight-unit top gap separates it
            // from the amount or placeholder above.
            Text(
                text = payment.caption(),
                modifier = Modifier.padding(top = RosettaTheme.spacing.eight),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RosettaTheme.typography.caption
            )
        }
        // The test-mode flag is passed through so the chip alone decides how a test payment looks.
        // The start padding keeps the chip off the text column.
        PaymentStatusChip(
            paymentStatus = payment.status,
            modifier = Modifier
                .padding(start = RosettaTheme.spacing.eight),
            isTestMode = payment.isTestMode,
        )
    }
}

/**
 * This is composable because stringResource must be read during composition, so it can't be called
 * from plain view-model code.
 */
@Composable
fun PaymentItemRenderable.caption(): String {
    val joinedLabel = referencesRenderable.label()
    // A null label selects the shorter format, filled with date and name only, for example "Jan 1"
    // and "Mister Moneybags". A non-null label selects the other format, with the label as its
    // third argument.
    val caption = if (joinedLabel == null) {
        stringResource(id = R.string.payment_item_caption_no_reference, date, customerFullName)
    } else {
        stringResource(id = R.string.payment_item_caption, date, customerFullName, joinedLabel)
    }

    return caption
}

@Preview(showBackground = true)
@Composable
private fun PaymentListItemPreview(
    @PreviewParameter(PaymentListRenderableParameterProvider::class) renderable: PaymentItemRenderable
) {
    // Clicks are ignored in previews, because only the rendering is being inspected.
    PaymentListItem(payment = renderable, onPaymentClick = { })
}
