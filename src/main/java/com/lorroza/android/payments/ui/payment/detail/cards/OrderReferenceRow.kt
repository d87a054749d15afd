/*
 * Renders a tappable reference row for a payment's detail screen that summarizes its order
 * references and lets the user open an order. The row keeps one piece of local state, whether its
 * dropdown is open. A tap opens the only order directly, or shows and hides a menu listing every
 * reference. The private color and label helpers turn a fulfillment status into a theme color and
 * a caption, which appear only when there is exactly one reference. Two previews render the
 * single-reference and multi-reference cases.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.money.Money
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.FulfillmentStatus
import com.lorroza.android.payments.ui.payment.detail.OrderReferenceRenderable

import java.math.BigDecimal

@Composable
internal fun OrderReferencesRow(
    orderReferences: List<OrderReferenceRenderable>,
    modifier: Modifier = Modifier,
    onOpenOrderDetails: (String) -> Unit,
) {
    // remember keeps the flag across recompositions only, so the menu starts closed again whenever
    // this composable leaves and re-enters the composition.
    var isDropdownExpanded by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // An empty list matches neither branch, so a tap then does nothing. One reference
                // navigates straight away, and more than one flips the menu open or closed.
                when {
                    orderReferences.size == 1 -> {
                        onOpenOrderDetails(orderReferences.first().referenceId)
                    }
                    orderReferences.size > 1 -> {
                        isDropdownExpanded = !isDropdownExpanded
                    }
                }
            }
            .padding(vertical = RosettaTheme.spacing.eight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.payment_details_reference),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.book
        )

        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // Only the first reference's number feeds the summary label. It must be a
                    // decimal integer string, or Integer.parseInt throws NumberFormatException
                    // during composition.
                    val orderReferenceNumber = orderReferences.firstOrNull()?.referenceNumber
                    val referenceNumber = if (orderReferenceNumber != null) {
                        Integer.parseInt(orderReferenceNumber)
                    } else {
                        // An empty list has no first reference, so 0 is passed instead.
                        0
                    }
                    // The list size picks the plural form and is also the first format argument.
                    // The first reference number is the second argument. With the three-item
                    // preview this is quantity 3 with arguments (3, 257).
                    val label = pluralStringResource(
                        R.plurals.payment_order_references_label,
                        orderReferences.size,
                        orderReferences.size,
                        referenceNumber
                    )
                    Text(
                        text = label,
                        color = RosettaTheme.colors.fg.muted,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = RosettaTheme.typography.body.book,
                    )

                    // The fulfillment caption describes a single order, so it is omitted whenever
                    // the label summarizes several references.
                    if (orderReferences.size == 1) {
                        Text(
                            text = label(orderReferences.first().fulfillmentStatus),
                            color = color(orderReferences.first().fulfillmentStatus),
                            style = RosettaTheme.typography.caption,
                        )
                    }
                }

                // The chevron is decoration inside the row. Taps anywhere in the row reach the
                // parent clickable.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.view_order_text),
                    tint = RosettaTheme.colors.fg.muted,
                )
            }

            // Placing the menu inside the Box anchors it to the value area on the right rather
            // than to the whole row. Dismissing it only closes it and never navigates.
            DropdownMenu(
                expanded = isDropdownExpanded,
                onDismissRequest = { isDropdownExpanded = false }
            ) {
                // Each item closes the menu before reporting its referenceId, so the menu is
                // already closed when the callback runs. Items appear in list order.
                orderReferences.forEach { reference ->
                    DropdownMenuItem(
                        onClick = {
                            isDropdownExpanded = false
                            onOpenOrderDetails(reference.referenceId)
                        }
                    ) {
                        // Each reference number is parsed again here, under the same
                        // integer-string precondition as the summary label.
                        Text(
                            text = stringResource(
                                R.string.payment_reference_other,
                                Integer.parseInt(reference.referenceNumber)
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a FulfillmentStatus constant will not compile until it
 * gets a color here and a string in label.
 */
@Composable
private fun color(status: FulfillmentStatus): Color = when (status) {
    FulfillmentStatus.PENDING -> RosettaTheme.colors.fg.warning
    FulfillmentStatus.FULFILLED -> RosettaTheme.colors.fg.success
    FulfillmentStatus.CANCELED -> RosettaTheme.colors.fg.disabled
}

@Composable
private fun label(status: FulfillmentStatus): String = stringResource(
    when (status) {
        FulfillmentStatus.PENDING -> R.string.fulfillment_status_pending
        FulfillmentStatus.FULFILLED -> R.string.fulfillment_status_fulfilled
        FulfillmentStatus.CANCELED -> R.string.fulfillment_status_canceled
    }
)

/**
 * Shows the single-reference layout, with the status caption and a tap that would open the order
 * directly.
 */
@Preview(showBackground = true)
@Composable
private fun OrderReferenceRowPreview() {
    val references = listOf(
        OrderReferenceRenderable(
            "257",
            "257",
            FulfillmentStatus.FULFILLED,
            Money("USD", BigDecimal.TEN)
        ),
    )

    RosettaTheme {
        OrderReferencesRow(
            orderReferences = references,
            modifier = Modifier.padding(RosettaTheme.spacing.sixteen),
            onOpenOrderDetails = { }
        )
    }
}

/**
 * Three references show the plural summary with no caption. The empty callback means choosing a
 * menu item in the preview only closes the menu.
 */
@Preview(showBackground = true)
@Composable
private fun OrderReferencesRowPreview() {
    val references = listOf(
        OrderReferenceRenderable(
            "257",
            "257",
            FulfillmentStatus.FULFILLED,
            Money("USD", BigDecimal.TEN)
        ),
        OrderReferenceRenderable(
            "258",
            "258",
            FulfillmentStatus.FULFILLED,
            Money("USD", BigDecimal.TEN)
        ),
        OrderReferenceRenderable(
            "259",
            "259",
            FulfillmentStatus.FULFILLED,
            Money("USD", BigDecimal.TEN)
        ),
    )

    RosettaTheme {
        OrderReferencesRow(
            orderReferences = references,
            modifier = Modifier.padding(RosettaTheme.spacing.sixteen),
            onOpenOrderDetails = { }
        )
    }
}
