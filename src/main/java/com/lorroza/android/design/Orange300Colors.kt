/*
 * Four immutable Compose colors, lightest through darkest; compared by value.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Orange300Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
