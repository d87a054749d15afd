/*
 * Composable that shows an IconButton whose click handler is empty and which has no content.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ToggleButton(
    onToggle: (Boolean) -> Unit
) {
    IconButton(onClick = {}) {
    }
}
