/*
 * Groups six named border colors into one immutable value that Compose can compare by field
 * equality.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BorderColors(
    val strong: Color,
    val default: Color,
    val danger: Color,
    val success: Color,
    val warning: Color,
    val accent: Color,
)
