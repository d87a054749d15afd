/*
 * UI state for the Square account row, plus a click callback set after construction.
 */
package com.lorroza.android.commerce.pos.settings.payment

data class PaymentSettingsRenderable(
    val isLoading: Boolean,
    val squareAccountTitle: String,
    val squareAccountSubtitle: String?
) {

    lateinit var onAccountClicked: () -> Unit
}
