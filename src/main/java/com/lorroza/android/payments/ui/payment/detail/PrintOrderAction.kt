/*
 * Print menu handler: with one order it prints that order by reference id, and with several it
 * raises the multiple-order alert for Print.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.MutableState

internal class PrintOrderAction(
    private val orderReferences: List<OrderReferenceRenderable>,
    private val onPrintOrder: (String) -> Unit,
    private val onShowMultipleOrderAlert: (MenuActionItem) -> Unit,
    private val showMenuState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when {
            orderReferences.size == 1 -> {
                onPrintOrder(orderReferences.first().referenceId)
            }
            orderReferences.size > 1 -> {
                onShowMultipleOrderAlert(MenuActionItem.Print)
            }
        }
        // Runs for every list size, even an empty one, so the menu always closes.
        showMenuState.value = false
    }
}
