/*
 * Renders a payout summary as a tappable header row showing the net figure and, when the summary
 * allows it, reveals a breakdown of charges and fees below it. MonetaryBreakdown keeps a local
 * expanded flag that clicks on the header toggle. That flag drives both the chevron rotation and
 * the visibility of the detail block, and both use the same duration so they animate together.
 * MoneyRow lays out each muted label and amount pair in the breakdown. MoneySummaryPreview renders
 * the component with sample values.
 */
package com.lorroza.android.payments.ui.payout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.design.extensions.gone
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payout.detail.MonetaryBreakdownRenderable

/**
 * Shared by the arrow rotation and every enter and exit transition, so the chevron and the detail
 * block start and finish together.
 */
private const val ANIMATION_DURATION_MS = 200

@Composable
fun MonetaryBreakdown(
    summary: MonetaryBreakdownRenderable,
    modifier: Modifier = Modifier,
    totalTextStyle: TextStyle = RosettaTheme.typography.body.book
) {
    // Held only in remembered local state, not in summary, so the breakdown starts collapsed each
    // time this composable enters composition.
    var expanded by remember { mutableStateOf(false) }

    // The target is -180 when expanded, which flips the down chevron to point up. A toggle during
    // the 200 ms tween reverses from the current angle rather than jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) -180f else 0f,
        animationSpec = tween(durationMillis = ANIMATION_DURATION_MS),
        label = "Arrow rotation animation"
    )

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RosettaTheme.spacing.four)
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = summary.netLabel,
                style = totalTextStyle
            )
            // weight(1f) gives the amount all the width left between the label and the chevron, so
            // TextAlign.End places it right against the chevron.
            Text(
                modifier = Modifier.weight(1f),
                text = summary.netAmount,
                textAlign = TextAlign.End,
                style = totalTextStyle,
                color = if (summary.canExpand) {
                    RosettaTheme.colors.fg.default
                } else {
                    RosettaTheme.colors.fg.disabled
                }
            )
            Image(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation)
                    .size(
                        width = RosettaTheme.spacing.thirtyTwo,
                        height = RosettaTheme.spacing.twentyFour
                    )
                    .gone(summary.canExpand.not())
            )
        }

        // This check sits outside AnimatedVisibility, so a non-expandable summary never composes
        // the breakdown, whatever expanded holds.
        if (summary.canExpand) {
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn(animationSpec = tween(ANIMATION_DURATION_MS)) +
                        expandVertically(animationSpec = tween(ANIMATION_DURATION_MS)),
                exit = fadeOut(animationSpec = tween(ANIMATION_DURATION_MS)) +
                        shrinkVertically(animationSpec = tween(ANIMATION_DURATION_MS))
            ) {
                // The end padding equals the chevron's width (thirtyTwo), so the detail amounts
                // end at the same x position as the net amount above them.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = RosettaTheme.spacing.sixteen,
                            end = RosettaTheme.spacing.thirtyTwo
                        )
                ) {
                    MoneyRow(
                        label = summary.totalLabel,
                        amount = summary.totalAmount
                    )
                    MoneyRow(
                        label = summary.feeLabel,
                        amount = summary.feeAmount
                    )
                }
            }
        }
    }
}

@Composable
private fun MoneyRow(
    label: String,
    amount: String,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the label and the amount level on their first line if either one wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = RosettaTheme.spacing.four),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.bodySmall.book
        )
        Text(
            text = amount,
            color = RosettaTheme.colors.fg.muted,
            textAlign = TextAlign.End,
            style = RosettaTheme.typography.bodySmall.book
        )
    }
}

@Composable
private fun MoneySummaryPreview() {
    // The amounts are plain display strings. The component does no arithmetic, so net, charges and
    // fees are shown exactly as passed, here 110, 100 and -10.
    MonetaryBreakdown(
        summary = MonetaryBreakdownRenderable(
            canExpand = true,
            netLabel = "Net",
            netAmount = "$110.0",
            totalLabel = "Charges",
            totalAmount = "$100.0",
            feeLabel = "Fees",
            feeAmount = "-$10.0"
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
