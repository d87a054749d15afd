/*
 * Flips the shared menu visibility flag, opening a closed menu or closing an open one.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.MutableState

internal class ToggleMenuAction(
    private val showMenuState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenuState.value = !showMenuState.value
    }
}
