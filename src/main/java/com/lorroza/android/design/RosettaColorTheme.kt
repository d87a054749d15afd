package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color tokens of the editor theme: ink is the light palette's text color, and inkopacity60 is
 * that ink at 60% opacity.
 */
@Immutable
data class EditorColors(
    val ink: Color = rosettaLightColors.fg.default,
    val inkopacity60: Color = ink.copy(alpha = 0.6f),
    val accent: Color = rosettaLightColors.fg.accent,
)

/**
 * The Rosetta color tokens of each product theme.
 */
object RosettaColorTheme {
    val editor = EditorColors()
}
