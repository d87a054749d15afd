/*
 * Holds the two 18 sp subtitle styles. They differ only in weight: medium uses W400 and book uses
 * W100 of clarksonFontFamily.
 */
package com.lorroza.android.design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both fields have defaults, so SubtitleTextStyle() gives the standard pair.
 */
data class SubtitleTextStyle(
    val medium: TextStyle =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = clarksonFontFamily,
            letterSpacing = .00158.sp,
        ),
    val book: TextStyle =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.W100,
            fontFamily = clarksonFontFamily,
            letterSpacing = .00158.sp,
        ),
)
