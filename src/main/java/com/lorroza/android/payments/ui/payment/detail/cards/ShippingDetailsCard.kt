/*
 * Renders a payment's shipping details as a titled column of labeled rows for name, address, email
 * and phone, in that order. Each row appears only when its field is non-null, and name, email and
 * phone rows are also skipped when empty. The email and phone rows pass taps and long presses to
 * the caller's callbacks, so the card keeps no state of its own. A preview renders the card with
 * sample payment data.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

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
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.components.PaymentDetailAddress
import com.lorroza.android.payments.ui.payment.detail.getPreviewPayment
import com.lorroza.android.payments.ui.shared.LabeledContentRow
import com.lorroza.android.payments.ui.shared.LabeledValueRow

@Composable
fun ShippingDetailsCard(
    payment: PaymentDetailRenderable,
    modifier: Modifier = Modifier,
    onEmailClick: () -> Unit,
    onEmailLongClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    onPhoneNumberLongClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.shipping_details_title),
            modifier = Modifier.padding(vertical = RosettaTheme.spacing.sixteen),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.subtitle.medium,
        )
        // An empty name is treated like a missing one: shippingName "" yields no row, not a blank
        // one.
        payment.shippingName?.takeIf { it.isNotEmpty() }?.let {
            LabeledValueRow(nameResId = R.string.customer_name, value = it)
        }
        // The address is checked only for null, not for empty content, and PaymentDetailAddress
        // lays out its parts.
        payment.shippingAddress?.let {
            LabeledContentRow(nameResId = R.string.customer_address, content = { PaymentDetailAddress(address = it) })
        }
        payment.shippingEmail?.takeIf { it.isNotEmpty() }?.let {
            // The caller's email handlers go to LabeledContentRow as its content click and
            // long-click actions, and the value is shown in the accent color.
            LabeledContentRow(nameResId = R.string.customer_email, onContentClick = onEmailClick, onContentLongClick = onEmailLongClick) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(it, color = RosettaTheme.colors.fg.accent, style = RosettaTheme.typography.body.book)
                }
            }
        }
        // Follows the same rule as email, so the phone callbacks cannot fire from this card when
        // the number is null or empty.
        payment.shippingPhoneNumber?.takeIf { it.isNotEmpty() }?.let {
            LabeledContentRow(
                nameResId = R.string.customer_phone_number,
                onContentClick = onPhoneNumberClick,
                onContentLongClick = onPhoneNumberLongClick,
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(it, color = RosettaTheme.colors.fg.accent, style = RosettaTheme.typography.body.book)
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShippingDetailsCardPreview() {
    RosettaTheme {
        // No-op callbacks keep the preview inert when tapped.
        ShippingDetailsCard(
            modifier = Modifier.fillMaxWidth(),
            onEmailClick = {},
            onEmailLongClick = {},
            onPhoneNumberClick = {},
            onPhoneNumberLongClick = {},
            payment = getPreviewPayment(),
        )
    }
}
