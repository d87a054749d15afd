/*
 * Renders a single payout as a full-width tappable row, with the amount and date stacked on the
 * left and a status chip on the right. A preview composable and a fixed set of sample renderables
 * sit alongside it.
 */
package com.lorroza.android.payments.ui.payout.list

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.ui.payout.detail.PayoutStatusChip
import kotlin.sequences.sequenceOf

@Composable
internal fun PayoutListItem(
    payout: PayoutItemRenderable,
    onPayoutClick: (String) -> Unit = {},
) {
    // clickable comes before padding in the modifier chain, so the padded area also counts as
    // touch target; a tap reports only payout.id to the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPayoutClick(payout.id) }
            .padding(RosettaTheme.spacing.sixteen),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all width the chip leaves over, so long text ellipsizes
        // instead of pushing the chip out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = payout.amount,
                modifier = Modifier,
                color = RosettaTheme.colors.fg.default,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RosettaTheme.typography.body.medium,
            )

            // The date has no explicit color, unlike the amount, and sits eight spacing units
            // below it in caption style.
            Text(
                text = payout.date,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = RosettaTheme.spacing.eight),
                style = RosettaTheme.typography.caption,
            )
        }

        // The start padding keeps the chip apart from the text column, since the Row itself adds
        // no spacing between children.
        PayoutStatusChip(payout.transferStatus, modifier = Modifier.padding(start = RosettaTheme.spacing.eight))
    }
}

/**
 * The preview tool renders one item for each value the provider yields.
 */
@Preview
@Composable
fun PayoutListItemPreview(
    @PreviewParameter(provider = PayoutItemRenderableParameterProvider::class) renderable: PayoutItemRenderable,
) {
    PayoutListItem(renderable, onPayoutClick = {})
}

/**
 * The three samples differ only in transfer status, so the previews compare the successful,
 * in-transit and failed chips; the backslash escapes the dollar sign from string templating.
 */
internal val previewPayoutRenderables = sequenceOf(
    PayoutItemRenderable("1", "\$100", "Jan 1", BalanceTransferStatus.SUCCESSFUL),
    PayoutItemRenderable("1", "\$100", "Jan 1", BalanceTransferStatus.IN_TRANSIT),
    PayoutItemRenderable("1", "\$100", "Jan 1", BalanceTransferStatus.FAILED),
)
