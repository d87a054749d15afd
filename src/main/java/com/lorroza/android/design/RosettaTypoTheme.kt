package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The caption size of the editor theme. Clarkson has no semibold file, so semibold uses the
 * medium face (W400).
 */
@Immutable
data class CaptionTextStyle(
    val semibold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.00667.sp,
    ),
)

@Immutable
data class EditorTypography(
    val caption: CaptionTextStyle = CaptionTextStyle(),
)

/**
 * The Rosetta text styles of each product theme.
 */
object RosettaTypoTheme {
    val editor = EditorTypography()
}
