/*
 * Holds four Compose colors, lightest to darkest; as a data class, it is compared and copied by
 * value.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Red500Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
