/*
 * Renders one selectable product row in Compose: a thumbnail loaded by Coil's AsyncImage, the
 * product's name and description stacked beside it, and a check icon when the row is selected. The
 * caller owns the selection state and passes it in as a flag. Tapping the row only reports the
 * product's id and name through the callback, so the caller must update the selection itself to
 * move the check mark.
 */
package com.lorroza.android.analytics.ui.compose.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.lorroza.android.analytics.R
import com.lorroza.android.design.RosettaTheme

@Composable
fun ProductItem(
    product: ProductItemRenderable,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (String, String) -> Unit = { _, _ -> },
) {
    // Padding comes before clickable, so the outer sixteen-unit margin is not part of the tap
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(RosettaTheme.spacing.sixteen)
            .clickable { onClick.invoke(product.id, product.name) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The fixed size and background keep a square in place while the image loads or when it
        // fails, so the text column does not shift.
        AsyncImage(
            model = product.image,
            contentDescription = null,
            modifier = Modifier
                .size(RosettaTheme.spacing.fortyEight)
                .background(RosettaTheme.colors.bg.default)
        )

        // The weight makes the column take only the width left between the image and the icon, so
        // long text is ellipsized instead of pushing the check icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = RosettaTheme.spacing.sixteen
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A blank name skips the Text entirely, so its bottom padding does not leave an empty
            // gap.
            if (product.name.isNotBlank()) {
                Text(
                    text = product.name,
                    modifier = Modifier
                        .padding(bottom = RosettaTheme.spacing.eight),
                    style = RosettaTheme.typography.bodySmall.book,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // A null, empty or whitespace-only description such as "  " hides this line.
            if (!product.description.isNullOrBlank()) {
                Text(
                    text = product.description,
                    color = RosettaTheme.colors.fg.muted,
                    style = RosettaTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // Without the icon, the weighted column grows to fill the freed space.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
private fun ProductItemPreview() {
    val fakeProduct = ProductItemRenderable(
        "1",
        null,
        "Product ABC",
        "$9.99"
    )
    RosettaTheme {
        ProductItem(
            fakeProduct,
            true,
        )
    }
}

/**
 * Same sample product as the preview above, shown with selection off.
 */
@Preview
@Composable
private fun ProductItemPreviewOff() {
    val fakeProduct = ProductItemRenderable(
        "1",
        null,
        "Product ABC",
        "$9.99"
    )
    RosettaTheme {
        ProductItem(
            fakeProduct,
            false,
        )
    }
}
