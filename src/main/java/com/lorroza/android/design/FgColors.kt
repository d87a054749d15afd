/*
 * Groups eight foreground colors, from default and muted through disabled to status tones, in one
 * immutable value compared by its fields.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class FgColors(
    val default: Color,
    val muted: Color,
    val disabled: Color,
    val onStrong: Color,
    val danger: Color,
    val success: Color,
    val warning: Color,
    val accent: Color,
)
