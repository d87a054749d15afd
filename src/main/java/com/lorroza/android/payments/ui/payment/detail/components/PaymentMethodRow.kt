/*
 * Renders a full-width row with a fixed payment method label on the left and, on the right, an
 * optional icon followed by the method's name, both read from Android resources. Two previews show
 * the row with and without an icon.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

@Composable
fun PaymentMethodRow(
    @DrawableRes iconResId: Int?,
    @StringRes nameResId: Int,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the label to the start and the icon-and-name group to the end, while Top
    // alignment keeps both sides level at their top edges if one grows taller than the other.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = RosettaTheme.spacing.eight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.payment_method_label),
            style = RosettaTheme.typography.body.book,
            color = RosettaTheme.colors.fg.default,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When iconResId is null, no Icon is emitted and the name text sits alone at the start
            // of the group.
            iconResId?.let {
                // The icon reuses the name string as its content description. Because scale comes
                // before padding, it enlarges the drawn icon and its end gap without changing the
                // space the icon takes in the row.
                Icon(
                    modifier = Modifier
                        .scale(1.4f)
                        .padding(end = RosettaTheme.spacing.eight),
                    painter = painterResource(iconResId),
                    contentDescription = stringResource(id = nameResId),
                )
            }
            // Drawn in the muted foreground color, unlike the label on the left, which uses the
            // default color.
            Text(
                text = stringResource(id = nameResId),
                style = RosettaTheme.typography.body.book,
                color = RosettaTheme.colors.fg.muted,
            )
        }
    }
}

@Preview
@Composable
private fun PaymentMethodRowWithIconPreview() {
    RosettaTheme {
        PaymentMethodRow(
            iconResId = R.drawable.card_icon_mastercard,
            nameResId = R.string.card_issuer_generic,
        )
    }
}

@Preview
@Composable
private fun PaymentMethodRowNoIconPreview() {
    RosettaTheme {
        PaymentMethodRow(
            iconResId = null,
            nameResId = R.string.payment_method_manual,
        )
    }
}
