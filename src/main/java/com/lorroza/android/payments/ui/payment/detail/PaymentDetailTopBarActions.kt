/*
 * Adds the overflow menu to the payment detail top bar: a more icon button toggles the menu, and a
 * dropdown shows PaymentDetailDropdownMenuContent. The open state lives in the caller's showMenu.
 * The button, the dismiss handler and the menu items all receive that same state, and the dropdown
 * is expanded whenever its value is true.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.lorroza.android.payments.R as paymentsR
import com.lorroza.android.payments.ui.payment.refund.RefundViewModel

@Composable
internal fun RowScope.PaymentDetailTopBarActions(
    orderReferences: List<OrderReferenceRenderable>,
    showMenu: MutableState<Boolean>,
    contentState: PaymentDetailState.Content,
    onPrintOrder: (String) -> Unit,
    onShowMultipleOrderAlert: (MenuActionItem) -> Unit,
    refundViewModel: RefundViewModel
) {
    // With no order references nothing is drawn, so neither the button nor the menu exists.
    if (orderReferences.isNotEmpty()) {
        // The toggle and close actions are remembered per showMenu state, so recomposition reuses
        // the same objects instead of building new ones.
        IconButton(
            onClick = remember(showMenu) { ToggleMenuAction(showMenu) },
            content = {
                Icon(
                    painter = painterResource(id = paymentsR.drawable.more_20),
                    contentDescription = stringResource(id = paymentsR.string.paymentdetails_actions_showmore),
                    tint = LocalContentColor.current
                )
            }
        )
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = remember(showMenu) { CloseMenuAction(showMenuState = showMenu) },
            content = {
                PaymentDetailDropdownMenuContent(
                    contentState = contentState,
                    orderReferences = orderReferences,
                    onPrintOrder = onPrintOrder,
                    onShowMultipleOrderAlert = onShowMultipleOrderAlert,
                    showMenu = showMenu,
                    refundViewModel = refundViewModel
                )
            }
        )
    }
}
