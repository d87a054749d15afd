/*
 * Renders an AddressRenderable as three right-aligned lines of muted body text: the street lines,
 * then city, region and postal code, then the country. A private preview draws a sample address in
 * light and dark mode.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.ui.payment.detail.AddressRenderable

/**
 * The caller's modifier goes only on the outer Column, and the inner rows each start from a fresh
 * Modifier.
 */
@Composable
fun PaymentDetailAddress(
    address: AddressRenderable,
    modifier: Modifier = Modifier,
) {
    // With End alignment, each child hugs the right edge. Only the street Text also sets
    // TextAlign.End, so its wrapped lines end flush right too.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Line 1 and Line 2, one text so that a long address wraps at its words. line2 is optional,
        // and its ", " separator comes with it, so a null line2 leaves no trailing comma, e.g.
        // "123 Sample Street, Unit 101" or just "123 Sample Street".
        Text(
            text = address.line1 + address.line2?.let { ", $it" }.orEmpty(),
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.body.book,
            textAlign = TextAlign.End
        )

        // City, Region Postal-Code
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = address.city,
                color = RosettaTheme.colors.fg.muted,
                style = RosettaTheme.typography.body.book
            )

            // The separators are carried inside the region and postal-code texts, so the three
            // Texts together read as "Milpitas, California 94905".
            Text(
                text = ", ${address.region}",
                color = RosettaTheme.colors.fg.muted,
                style = RosettaTheme.typography.body.book
            )

            Text(
                text = " ${address.postalCode}",
                color = RosettaTheme.colors.fg.muted,
                style = RosettaTheme.typography.body.book
            )
        }
        // The country sits alone on the last row.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = address.country,
                color = RosettaTheme.colors.fg.muted,
                style = RosettaTheme.typography.body.book
            )
        }

    }
}

/**
 * The two annotations render the same sample twice, the second with the night UI mode.
 */
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PaymentDetailAddressPreview() {
    // The sample is wrapped in RosettaTheme because the component reads its colors and typography
    // from it.
    RosettaTheme {
        PaymentDetailAddress(
            address = AddressRenderable(
                line1 = "123 Sample Street",
                line2 = "Unit 101",
                city = "Milpitas",
                region = "California",
                postalCode = "94905",
                country = "USA"
            )
        )
    }
}
