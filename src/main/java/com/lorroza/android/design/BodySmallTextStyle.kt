/*
 * Defines two 14 sp small-body text styles that share one font family and letter spacing and
 * differ only in font weight.
 */
package com.lorroza.android.design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each variant has a default, so a caller can replace either one alone through named arguments or
 * copy.
 */
data class BodySmallTextStyle(
    val medium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.00357.sp,
    ),
    val book: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W100,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.00357.sp,
    ),
)
