/*
 * Supplies Compose previews with the header renderables in previewPayoutDetailHeaderRenderables,
 * so a preview that uses this provider renders once for each value in that sequence.
 */
package com.lorroza.android.payments.ui.payout.detail.cards

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lorroza.android.payments.ui.payout.detail.PayoutDetailHeaderRenderable
import kotlin.sequences.Sequence

internal class PayoutDetailRenderableParameterProvider : PreviewParameterProvider<PayoutDetailHeaderRenderable> {
    override val values: Sequence<PayoutDetailHeaderRenderable> = previewPayoutDetailHeaderRenderables
}
