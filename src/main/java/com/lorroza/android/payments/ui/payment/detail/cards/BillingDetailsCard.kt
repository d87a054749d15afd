/*
 * Renders the billing section of a payment detail screen from one PaymentDetailRenderable as a
 * vertical stack: a title, the customer name, the billing address, then optional email and phone
 * rows. Nothing is stored or changed here. Taps and long presses on the email and phone rows are
 * passed to the caller's callbacks, so the caller decides what each action does.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.ui.payment.detail.PaymentDetailRenderable
import com.lorroza.android.payments.ui.payment.detail.components.PaymentDetailAddress
import com.lorroza.android.payments.ui.payment.detail.getPreviewPayment
import com.lorroza.android.payments.ui.shared.LabeledContentRow
import com.lorroza.android.payments.ui.shared.LabeledValueRow

/**
 * A composable function that displays the billing details card, including customer name,
 * billing address, email, and phone number, with interactive elements for actions like clicking on
 * email or phone number.
 *
 * @param payment The [PaymentDetailRenderable] object containing the payment details.
 */
@Composable
internal fun BillingDetailsCard(
    payment: PaymentDetailRenderable,
    onEmailClick: () -> Unit,
    onEmailLongClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPhoneNumberLongClick: () -> Unit,
) {
    // Rows appear top to bottom in the order they are declared; the caller's modifier applies only
    // to this outer column, not to the rows inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The title gets vertical padding from the theme spacing, which separates it from the rows
        // below.
        Text(
            text = stringResource(R.string.billing_details_title),
            modifier = Modifier.padding(
                vertical = RosettaTheme.spacing.sixteen,
            ),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.subtitle.medium,
        )

        // The name row is always shown and displays customerFullName as given.
        LabeledValueRow(
            nameResId = R.string.customer_name,
            value = payment.customerFullName,
        )

        // The address row is always shown; how the address is laid out is left to
        // PaymentDetailAddress.
        LabeledContentRow(nameResId = R.string.customer_address) {
            PaymentDetailAddress(payment.billingAddress)
        }

        // Only null hides the email row, so an empty email still shows a row with blank text; the
        // phone check below also hides empty values. After the check, Text receives the email as
        // non-null.
        if (payment.email != null) {
            LabeledContentRow(
                nameResId = R.string.customer_email,
                onContentClick = onEmailClick,
                onContentLongClick = onEmailLongClick,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = payment.email,
                        color = RosettaTheme.colors.fg.accent,
                        style = RosettaTheme.typography.body.book,
                    )
                }
            }
        }

        // isNullOrEmpty hides the row for both null and "", and after the check Text receives the
        // phone number as non-null.
        if (!payment.billingPhoneNumber.isNullOrEmpty()) {
            LabeledContentRow(
                nameResId = R.string.customer_phone_number,
                onContentClick = onPhoneNumberClick,
                onContentLongClick = onPhoneNumberLongClick,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = payment.billingPhoneNumber,
                        color = RosettaTheme.colors.fg.accent,
                        style = RosettaTheme.typography.body.book,
                    )
                }
            }
        }
    }
}

/**
 * Draws the card inside RosettaTheme with sample data from getPreviewPayment, no-op callbacks and
 * the default modifier.
 */
@Composable
private fun BillingDetailsCardPreview() {
    RosettaTheme {
        BillingDetailsCard(
            payment = getPreviewPayment(),
            onEmailClick = {},
            onEmailLongClick = {},
            onPhoneNumberClick = {},
            onPhoneNumberLongClick = {},
        )
    }
}
