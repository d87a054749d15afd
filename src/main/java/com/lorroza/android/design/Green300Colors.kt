/*
 * Holds four Compose colors from lightest to darkest; all four are required.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Green300Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
