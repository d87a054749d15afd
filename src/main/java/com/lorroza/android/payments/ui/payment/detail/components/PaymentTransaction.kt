/*
 * Draws one payment event as an entry in a vertical timeline: a status-coloured dot, an optional
 * connector line beneath it, the title and date, and for some event kinds a "view details" toggle
 * that expands into PaymentTransactionDetail. The concrete PaymentTransactionRenderable subtype
 * sets both the dot colour and whether the toggle appears. After layout, the height of the text
 * column is measured and written into state, which then sizes the connector line. The preview at
 * the end shows the Paid case, once with the timeline and once without.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.PaymentEventType
import com.lorroza.android.payments.ui.payment.detail.PaymentTransactionRenderable
import com.lorroza.android.payments.ui.payment.detail.getPreviewPaymentTransaction

/**
 * Shows a single transaction. The connector line is drawn only when hasTimeline is true, so a
 * caller stacking several entries can pass false for the one that should not extend downward.
 */
@Composable
fun PaymentTransaction(
    paymentTransaction: PaymentTransactionRenderable,
    modifier: Modifier = Modifier,
    hasTimeline: Boolean = false,
) {
    // This `when` is used as an expression and has no else branch, so it compiles only if it
    // covers every subtype. Adding a new subtype means mapping it to a colour here.
    val statusColor: Color =
        when (paymentTransaction) {
            is PaymentTransactionRenderable.Paid,
            is PaymentTransactionRenderable.ChargebackReturned,
            is PaymentTransactionRenderable.DisputeWon,
            -> RosettaTheme.colors.fg.success

            is PaymentTransactionRenderable.Failed,
            is PaymentTransactionRenderable.DisputeLost,
            is PaymentTransactionRenderable.RefundFailed,
            -> RosettaTheme.colors.fg.danger

            is PaymentTransactionRenderable.Disputed,
            is PaymentTransactionRenderable.DisputeEscalated,
            is PaymentTransactionRenderable.ChargebackDebited,
            is PaymentTransactionRenderable.DisputeDeadlineMissed,
            -> RosettaTheme.colors.fg.warning

            is PaymentTransactionRenderable.Submitted,
            is PaymentTransactionRenderable.Refunded,
            is PaymentTransactionRenderable.PartiallyRefunded,
            is PaymentTransactionRenderable.RefundPending,
            is PaymentTransactionRenderable.DisputeResponseSubmitted,
            -> RosettaTheme.colors.fg.disabled
        }

    // Only these six subtypes get the details toggle. For the others, such as Failed or Submitted,
    // PaymentTransactionDetail is never shown, even when isExpanded is true.
    val showDetails =
        paymentTransaction is PaymentTransactionRenderable.Paid ||
            paymentTransaction is PaymentTransactionRenderable.PartiallyRefunded ||
            paymentTransaction is PaymentTransactionRenderable.Refunded ||
            paymentTransaction is PaymentTransactionRenderable.Disputed ||
            paymentTransaction is PaymentTransactionRenderable.ChargebackDebited ||
            paymentTransaction is PaymentTransactionRenderable.ChargebackReturned

    val inspectionMode = LocalInspectionMode.current
    val density = LocalDensity.current
    // Starts at 0.dp, so the connector has no height until the right-hand column reports its first
    // measured size.
    var circleIconHeightDp by remember { mutableStateOf(0.dp) }
    // rememberSaveable keeps the expanded flag across configuration changes. Seeding it with
    // inspectionMode makes previews and tooling render expanded, while the running app starts
    // collapsed.
    var isExpanded by rememberSaveable {
        mutableStateOf(inspectionMode)
    }
    // The chevron turns to -180f (pointing up) while expanded and back to 0f when collapsed,
    // animating over 200 ms whenever isExpanded flips.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) -180f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "Arrow rotation animation",
    )
    // The painter is loaded once here and reused by the rotating toggle icon below.
    val arrowRotationIcon = painterResource(id = R.drawable.ic_chevron_down)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The dot is decorative, so it has no content description. Its colour comes from
                // statusColor, with eight units of spacing on every side.
                Icon(
                    painter = painterResource(R.drawable.ic_dot),
                    contentDescription = null,
                    tint = statusColor,
                    modifier =
                        Modifier.padding(
                            start = RosettaTheme.spacing.eight,
                            top = RosettaTheme.spacing.eight,
                            end = RosettaTheme.spacing.eight,
                            bottom = RosettaTheme.spacing.eight,
                        ),
                )
                // The line is 1.dp wide and takes its height from circleIconHeightDp. It therefore
                // stretches to the full measured height of the text column, including any expanded
                // details, and grows or shrinks when the entry toggles.
                if (hasTimeline) {
                    Box(
                        modifier =
                            Modifier
                                .background(RosettaTheme.colors.fg.muted)
                                .width(1.dp)
                                .height(circleIconHeightDp),
                    )
                }
            }
            // onSizeChanged reports pixels, so the height is converted to dp with the current
            // density before it is stored. Each size change writes the state and recomposes the
            // connector Box, which lags the layout by one pass.
            Column(
                modifier =
                    Modifier.onSizeChanged { size ->
                        with(density) { circleIconHeightDp = size.height.toDp() }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title and date come directly from the renderable's transactionTitle
                        // and date strings.
                        Text(
                            text = paymentTransaction.transactionTitle,
                            style = RosettaTheme.typography.body.book,
                        )
                        Text(
                            text = paymentTransaction.date,
                            color = RosettaTheme.colors.fg.muted,
                            style = RosettaTheme.typography.caption,
                        )
                    }
                }

                if (showDetails) {
                    // The whole label-and-chevron row is the tap target. indication = null removes
                    // the ripple. The interaction source is remembered so it stays stable across
                    // recompositions.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier =
                            Modifier.clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { isExpanded = !isExpanded },
                            ),
                    ) {
                        Text(
                            text = stringResource(R.string.view_details_label),
                            modifier = Modifier,
                            color = RosettaTheme.colors.fg.muted,
                            style = RosettaTheme.typography.caption,
                        )
                        // This icon carries the accessible description for the toggle, while the
                        // label text beside it only shows "view details".
                        Icon(
                            painter = arrowRotationIcon,
                            modifier = Modifier.rotate(rotationAngle),
                            tint = RosettaTheme.colors.fg.muted,
                            contentDescription = stringResource(R.string.view_transaction_details_content_description),
                        )
                    }
                    // The detail content is composed only while expanded, so collapsing removes it
                    // rather than hiding it. The 16-unit top padding separates it from the toggle
                    // row.
                    if (isExpanded) {
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            PaymentTransactionDetail(
                                paymentTransaction,
                                modifier =
                                    Modifier
                                        .padding(top = RosettaTheme.spacing.sixteen)
                                        .fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the Paid sample under RosettaTheme in both light and dark. PreviewHasTimelineProvider
 * supplies the hasTimeline values.
 */
@LightDarkPreview
@Composable
private fun PaymentTransactionPreview(
    @PreviewParameter(PreviewHasTimelineProvider::class) hasTimeline: Boolean,
) {
    RosettaTheme {
        PaymentTransaction(
            getPreviewPaymentTransaction(PaymentEventType.PAID),
            hasTimeline = hasTimeline,
        )
    }
}
