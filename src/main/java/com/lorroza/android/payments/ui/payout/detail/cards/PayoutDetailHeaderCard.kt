/*
 * Draws the header card of the payout detail screen in Compose from one
 * PayoutDetailHeaderRenderable. It shows the title, the copyable id, the status chip, the amount,
 * a status message with an icon, the arrival date and the destination. Up to two banners are
 * chosen from the status and the negative-balance flag. Two private extension helpers map the
 * status to the message string and the icon drawable. A fixed sequence of six sample renderables
 * covers every status for both balance signs, and a preview renders the card from a parameter
 * provider.
 */
package com.lorroza.android.payments.ui.payout.detail.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailHeaderRenderable
import com.lorroza.android.payments.ui.payout.detail.PayoutStatusChip
import com.lorroza.android.payments.ui.shared.Banner
import com.lorroza.android.payments.ui.shared.BannerStyle
import com.lorroza.android.payments.ui.shared.ClippableText
import com.lorroza.android.payments.ui.shared.LabeledContentRow

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Renders the card once for each value that the parameter provider supplies. The callbacks are
 * left at their no-op defaults, so banner buttons do nothing in the preview.
 */
@Preview
@Composable
private fun PayoutDetailHeaderCardPreview(
    @PreviewParameter(PayoutDetailRenderableParameterProvider::class) payout: PayoutDetailHeaderRenderable
) {
    PayoutDetailHeaderCard(
        header = payout
    )
}

/**
 * Lays out the payout header top to bottom in one Column and passes taps out through the two
 * callbacks. The caller decides what opening a URL or payment settings means. Both callbacks
 * default to no-ops.
 */
@Suppress("LongMethod")
@Composable
internal fun PayoutDetailHeaderCard(
    header: PayoutDetailHeaderRenderable,
    modifier: Modifier = Modifier,
    onOpenUrl: (String) -> Unit = {},
    onOpenPaymentSettings: () -> Unit = {}
) {
    // Resolved here rather than inside the Learn more click lambdas, because stringResource is
    // composable and cannot be called from a plain click handler.
    val learnMoreUrl = stringResource(R.string.payout_negative_learn_more_link)
    Column(
        modifier = modifier
            .background(RosettaTheme.colors.bg.base)
            .fillMaxWidth()
            .padding(RosettaTheme.spacing.sixteen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A failed payout puts a Danger banner above everything else, whatever the balance sign.
        // Its button routes to payment settings instead of a URL.
        if (header.status == BalanceTransferStatus.FAILED) {
            Banner(
                title = stringResource(R.string.payout_banner_failure_title),
                description = stringResource(R.string.payout_banner_failure_message),
                buttonText = stringResource(R.string.payout_banner_failure_button),
                onButtonClick = { onOpenPaymentSettings() },
                style = BannerStyle.Danger,
                iconPainter = painterResource(R.drawable.ic_circle_exclamation),
                modifier = Modifier
                    .padding(bottom = RosettaTheme.spacing.sixteen)
            )
        }

        Row {
            Text(
                text = header.title,
                style = RosettaTheme.typography.title,
                color = RosettaTheme.colors.fg.default
            )
        }
        Row {
            Text(
                text = stringResource(R.string.payout_detail_id),
                style = RosettaTheme.typography.bodySmall.book,
                color = RosettaTheme.colors.fg.muted,
                maxLines = 1,
                modifier = Modifier.padding(end = RosettaTheme.spacing.four)
            )
            // Shows the id through the number_id format string but passes the bare payoutId as
            // clipText, so the clipped value is not the decorated display text.
            ClippableText(
                text = stringResource(R.string.number_id, header.payoutId),
                clipText = header.payoutId,
                textStyle = RosettaTheme.typography.bodySmall.book,
                textColor = RosettaTheme.colors.fg.default,
                iconSize = RosettaTheme.spacing.sixteen
            )
        }
        PayoutStatusChip(
            status = header.status,
            modifier = Modifier.padding(
                top = RosettaTheme.spacing.eight,
                bottom = RosettaTheme.spacing.sixteen
            )
        )
        // Copies the body style and only raises its size to 48sp, so the amount keeps the body
        // font and weight.
        Text(
            text = header.amount,
            style = RosettaTheme.typography.body.book.copy(fontSize = 48.sp),
            color = RosettaTheme.colors.fg.default
        )
        Row(
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.sixtyFour),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and the text beside it follow the same status, so a new status needs a
            // branch in both messageIcon and message.
            Icon(
                painter = painterResource(header.messageIcon()),
                contentDescription = null,
                modifier = Modifier.size(RosettaTheme.spacing.sixteen),
                tint = RosettaTheme.colors.fg.muted
            )
            // message picks both the string and its negative variant; the flag is passed in
            // explicitly, although the receiver carries the same value.
            Text(
                text = stringResource(
                    header.message(
                        header.isNegativeBalance
                    )
                ),
                style = RosettaTheme.typography.bodySmall.book,
                color = RosettaTheme.colors.fg.muted,
                modifier = Modifier.padding(start = RosettaTheme.spacing.eight)
            )
        }
        LabeledContentRow(
            nameResId = R.string.payout_detail_estimated_arrival_date,
            subTitleResId = R.string.payout_detail_estimated_arrival_date_subtitle,
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.sixteen)
        ) {
            Text(
                text = header.estimatedArrivalDate,
                style = RosettaTheme.typography.body.book,
                color = RosettaTheme.colors.fg.muted,
                maxLines = 1
            )
        }
        Divider()
        LabeledContentRow(
            nameResId = R.string.payout_detail_destination,
            icon = R.drawable.ic_circle_check,
            modifier = Modifier
                .padding(vertical = RosettaTheme.spacing.twelve)
        ) {
            Text(
                text = header.destination,
                style = RosettaTheme.typography.body.book,
                textAlign = TextAlign.End,
                color = RosettaTheme.colors.fg.muted
            )
        }
        // Only one bottom banner can appear. For example, negative and IN_TRANSIT shows the
        // negative-balance banner, negative and FAILED shows only the top failure banner, positive
        // and SUCCESSFUL shows the success banner, and positive and IN_TRANSIT or FAILED shows no
        // bottom banner.
        if (header.isNegativeBalance && header.status != BalanceTransferStatus.FAILED) {
            Divider()
            Banner(
                title = stringResource(R.string.payout_banner_negative_balance_title),
                description = stringResource(R.string.payout_banner_negative_balance_message),
                modifier = Modifier
                    .padding(top = RosettaTheme.spacing.sixteen),
                buttonText = stringResource(R.string.learn_more_button),
                onButtonClick = { onOpenUrl(learnMoreUrl) }
            )
        } else if (!header.isNegativeBalance && header.status == BalanceTransferStatus.SUCCESSFUL) {
            // The Divider is drawn only with a banner, so no stray divider follows the destination
            // row when no banner applies.
            Divider()
            Banner(
                title = stringResource(R.string.payout_banner_success_title),
                description = stringResource(R.string.payout_banner_success_message),
                modifier = Modifier
                    .padding(top = RosettaTheme.spacing.sixteen),
                buttonText = stringResource(R.string.learn_more_button),
                onButtonClick = { onOpenUrl(learnMoreUrl) }
            )
        }
    }
}

/**
 * Six fixed sample headers share every field except status, amount and the balance flag. They
 * cover each of the three statuses once with a positive balance and once with a negative one, so
 * every banner and message branch can be exercised.
 */
@VisibleForTesting
internal val previewPayoutDetailHeaderRenderables: Sequence<PayoutDetailHeaderRenderable> = run {
    val payoutId = "a645029e-5f3f-4b12-b02a-b498f7f5d9d1"
    val estimatedArrivalDate = "Jan 19, 2024"
    val destination = "Bank  \u2022\u2022\u2022\u20221234"
    val title = "Jan 18, 2024 Payout"
    // A $ followed by a digit is not a Kotlin string template, so this is the literal text
    // $100.00.
    val amount = "$100.00"
    // In the negative entries, "-$amount" is a template that expands the amount value, which gives
    // -$100.00.
    sequenceOf(
        // Positive balance
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.SUCCESSFUL,
            amount = amount,
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = false
        ),
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.IN_TRANSIT,
            amount = amount,
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = false
        ),
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.FAILED,
            amount = amount,
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = false
        ),
        // Negative Balance
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.SUCCESSFUL,
            amount = "-$amount",
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = true
        ),
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.IN_TRANSIT,
            amount = "-$amount",
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = true
        ),
        PayoutDetailHeaderRenderable(
            title = title,
            payoutId = payoutId,
            status = BalanceTransferStatus.FAILED,
            amount = "-$amount",
            estimatedArrivalDate = estimatedArrivalDate,
            destination = destination,
            isNegativeBalance = true
        )
    )
}

/**
 * Returns a string resource id chosen first by the balance sign and then by status, which gives
 * six combinations. Each when has no else branch, so adding a status breaks compilation until both
 * branches handle it.
 */
@StringRes
private fun PayoutDetailHeaderRenderable.message(
    isNegativeBalance: Boolean
) =
    if (isNegativeBalance) {
        when (status) {
            BalanceTransferStatus.IN_TRANSIT -> R.string.payout_detail_message_status_in_transit_negative
            BalanceTransferStatus.SUCCESSFUL -> R.string.payout_detail_message_status_successful_negative
            BalanceTransferStatus.FAILED -> R.string.payout_detail_message_status_failed_negative
        }
    } else {
        when (status) {
            BalanceTransferStatus.IN_TRANSIT -> R.string.payout_detail_message_status_in_transit
            BalanceTransferStatus.SUCCESSFUL -> R.string.payout_detail_message_status_successful
            BalanceTransferStatus.FAILED -> R.string.payout_detail_message_status_failed
        }
    }

/**
 * Maps each status to its icon without regard to the balance sign: a clock for IN_TRANSIT, a check
 * for SUCCESSFUL and an exclamation for FAILED. The exclamation is the same drawable the failure
 * banner uses.
 */
@DrawableRes
private fun PayoutDetailHeaderRenderable.messageIcon() = when (status) {
    BalanceTransferStatus.IN_TRANSIT -> R.drawable.ic_circle_clock
    BalanceTransferStatus.SUCCESSFUL -> R.drawable.ic_circle_check
    BalanceTransferStatus.FAILED -> R.drawable.ic_circle_exclamation
}
