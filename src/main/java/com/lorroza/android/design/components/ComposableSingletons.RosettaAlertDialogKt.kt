/*
 * Holds one stored composable lambda that shows RosettaAlertDialog with string resource IDs, a
 * fixed message and empty callbacks, so clicking either button does nothing.
 */
package com.lorroza.android.design.components

import androidx.compose.runtime.Composable
import com.lorroza.android.design.R

internal object `ComposableSingletons$RosettaAlertDialogKt` {
    val `lambda-1`: @Composable () -> Unit = { RosettaAlertDialog(
        R.string.copy_content_description,
        "Dialog message text here and wraps",
        R.string.ok_text,
        {},
        dismissButtonText = R.string.cancel_text,
        onDismiss = {}
    ) }

}
