/*
 * Shows a left-arrow icon button whose click forwards to onBack through a BackAction.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun BackIconButton(
    onBack: () -> Unit,
) {
    // Rebuilt only when onBack changes.
    val onClick = remember(onBack) { BackAction(onBack) }
    IconButton(onClick = onClick) {
        IcArrowLeft("Back")
    }
}
