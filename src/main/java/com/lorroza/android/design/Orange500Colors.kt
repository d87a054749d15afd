/*
 * Holds four Compose colors, lightest to darkest; uses raise deprecation warnings.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Orange500Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
