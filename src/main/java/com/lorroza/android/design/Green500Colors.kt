/*
 * Groups four Compose colors, lightest to darkest; destructures in declaration order.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Green500Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
