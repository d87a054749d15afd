/*
 * Function object that hides the menu by setting the shared visibility flag to false.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(
    private val showMenuState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenuState.value = false
    }
}
