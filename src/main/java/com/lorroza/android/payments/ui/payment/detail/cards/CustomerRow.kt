/*
 * Shows one payment-detail row with a localized customer label on the left and the given name on
 * the right, both cut to a single line with an ellipsis. The label takes whatever width the name
 * leaves, and all spacing, colours and type come from RosettaTheme, so the row must be drawn
 * inside that theme.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

@Composable
fun CustomerRow(
    customerName: String,
    modifier: Modifier = Modifier
) {
    // Only vertical padding is added, so the row's sides line up with its parent.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = RosettaTheme.spacing.eight
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of weight(1f), the unweighted name is measured first, so a long name can shrink
        // the label until it ellipsizes.
        Text(
            text = stringResource(id = R.string.payment_details_customer),
            modifier = Modifier.weight(1f),
            color = RosettaTheme.colors.fg.default,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RosettaTheme.typography.body.book
        )
        // Muted colour sets the value apart from the label.
        Text(
            text = customerName,
            color = RosettaTheme.colors.fg.muted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RosettaTheme.typography.body.book
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CustomerRowPreview() {
    // The theme wrapper supplies the spacing, colours and typography the row reads.
    RosettaTheme {
        CustomerRow(customerName = "Customer Name")
    }
}
