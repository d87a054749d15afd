package com.lorroza.android.payments.ui.payout.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PayoutItemRenderableParameterProvider :
    PreviewParameterProvider<PayoutItemRenderable> {
    /**
     * Evaluated once per provider instance; each preview receives one renderable from
     * previewPayoutRenderables.
     */
    override val values =
        previewPayoutRenderables
}
