/*
 * Groups four Compose colors, lightest to darkest; usage triggers deprecation warnings.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Gray600Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
