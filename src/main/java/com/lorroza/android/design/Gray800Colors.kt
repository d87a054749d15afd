/*
 * Four Compose colors, lightest to darkest, held immutably; copy() makes variants.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Gray800Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
