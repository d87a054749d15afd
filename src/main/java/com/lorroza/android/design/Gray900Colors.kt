/*
 * Bundles four Compose colors, lightest through darkest; equality is value-based, not identity.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated("Use RosettaTheme")
data class Gray900Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color
)
