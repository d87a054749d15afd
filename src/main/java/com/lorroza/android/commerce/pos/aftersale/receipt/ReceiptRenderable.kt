/*
 * Receipt screen state; click callbacks sit outside the constructor, so equals and copy ignore
 * them.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

data class ReceiptRenderable(
    val title: String,
    val amounts: Amounts,
    val email: Email,
    val actionButton: ActionButton,
    val receiptReason: Reason
) {
    lateinit var onActionButtonClicked: () -> Unit
    lateinit var onSkipButtonClicked: () -> Unit
}
