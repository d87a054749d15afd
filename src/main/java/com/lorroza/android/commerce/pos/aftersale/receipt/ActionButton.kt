/*
 * Holds whether the action button is enabled and its label text.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

data class ActionButton(
        val isActionButtonEnabled: Boolean,
        val actionButtonText: String
)
