/*
 * Supplies true then false as Boolean preview parameters, so previews render once per value.
 */
package com.lorroza.android.design.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class IconAtEndParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
