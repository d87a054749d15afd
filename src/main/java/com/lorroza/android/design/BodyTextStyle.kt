/*
 * Defines two 16 sp body text styles that pair weights like the small set but use wider letter
 * spacing.
 */
package com.lorroza.android.design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

data class BodyTextStyle(
    val medium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.00625.sp,
    ),
    val book: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W100,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.00625.sp,
    ),
)
