/*
 * Supplies every BannerStyle value to Compose previews, one preview per style.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BannerStyleProvider : PreviewParameterProvider<BannerStyle> {
    override val values = BannerStyle.values().asSequence()
}
