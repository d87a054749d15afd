/*
 * Supplies both Boolean values, true then false, so a parameterized preview renders once per
 * value.
 */
package com.lorroza.android.payments.ui.payment.detail.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewHasTimelineProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(
        true,
        false,
    )
}
