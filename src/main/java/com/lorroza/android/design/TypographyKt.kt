/*
 * Builds the app's single typography set and exposes it to Compose through LocalTypography. Every
 * style uses clarksonFontFamily, so each style's weight picks the face: W100 is book and W400 is
 * medium.
 */
@file:JvmName("TypographyKt")

package com.lorroza.android.design

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only W100 and W400 are registered, so styles should use one of these two weights.
 */
val clarksonFontFamily = FontFamily(
    Font(R.font.clarkson_book, FontWeight.W100),
    Font(R.font.clarkson_medium, FontWeight.W400),
)

/**
 * Subtitle, body and bodySmall take their classes' defaults.
 */
val typography = Typography(
    display = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = .00179.sp,
    ),
    title = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = 0.sp,
    ),
    subtitle = SubtitleTextStyle(),
    body = BodyTextStyle(),
    button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = .00357.sp,
    ),
    bodySmall = BodySmallTextStyle(),
    caption = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W100,
        fontFamily = clarksonFontFamily,
        letterSpacing = .00667.sp,
    ),
    label = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = clarksonFontFamily,
        letterSpacing = .025.sp,
    ),
)

/**
 * When no provider is set, reads return typography. Because the local is static, a newly provided
 * value recomposes the whole subtree.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { typography }
