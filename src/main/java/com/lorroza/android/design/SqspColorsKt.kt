/*
 * Builds the single light palette and exposes it through a static composition local whose default
 * is that palette, so composables reading it get these colors even when no provider sits above
 * them. The JvmName annotation fixes the generated Java class name for these top-level values.
 */
@file:JvmName("SqspColorsKt")

package com.lorroza.android.design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Each group takes four colors by position, so their meaning depends on each group class's
 * parameter order. In most groups the first two colors match and the last two match. Base, gray600
 * and gray800 hold four different colors, and gray900 differs only in its first pair.
 */
val sqspLightColors = SqspColors(
    base = BaseColors(
        Color(0xFFFFFFFF),
        Color(0xFFF6F6F6),
        Color(0xFF171717),
        Color(0xFF0E0E0E)
    ),
    gray100 = Gray100Colors(
        Color(0xFF0E0E0E),
        Color(0xFF0E0E0E),
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF)
    ),
    gray200 = Gray200Colors(
        Color(0xFF2B2B2B),
        Color(0xFF2B2B2B),
        Color(0xFFDDDDDD),
        Color(0xFFDDDDDD)
    ),
    gray300 = Gray300Colors(
        Color(0xFF6E6E6E),
        Color(0xFF6E6E6E),
        Color(0xFF9C9C9C),
        Color(0xFF9C9C9C)
    ),
    gray600 = Gray600Colors(
        Color(0xFFCCCCCC),
        Color(0xFFC4C4C4),
        Color(0xFF4F4F4F),
        Color(0xFF4A4A4A)
    ),
    gray800 = Gray800Colors(
        Color(0xFFE7E7E7),
        Color(0xFFDEDEDE),
        Color(0xFF303030),
        Color(0xFF2B2B2B)
    ),
    gray900 = Gray900Colors(
        Color(0xFFF2F2F2),
        Color(0xFFE9E9E9),
        Color(0xFF262626),
        Color(0xFF262626)
    ),
    red300 = Red300Colors(
        Color(0xFFCE2C30),
        Color(0xFFCE2C30),
        Color(0xFFED4D48),
        Color(0xFFED4D48)
    ),
    red500 = Red500Colors(
        Color(0xFFF46E67),
        Color(0xFFF46E67),
        Color(0xFFB52B2B),
        Color(0xFFB52B2B)
    ),
    green300 = Green300Colors(
        Color(0xFF167C4C),
        Color(0xFF167C4C),
        Color(0xFF239958),
        Color(0xFF239958)
    ),
    green500 = Green500Colors(
        Color(0xFF49A972),
        Color(0xFF49A972),
        Color(0xFF076F40),
        Color(0xFF076F40)
    ),
    orange300 = Orange300Colors(
        Color(0xFFB25000),
        Color(0xFFB25000),
        Color(0xFFD76704),
        Color(0xFFD76704)
    ),
    orange500 = Orange500Colors(
        Color(0xFFE67F22),
        Color(0xFFE67F22),
        Color(0xFF9C490C),
        Color(0xFF9C490C)
    ),
    blue100 = Blue100Colors(
        Color(0xFF27438E),
        Color(0xFF27438E),
        Color(0xFF74B0F7),
        Color(0xFF74B0F7)
    ),
    blue300 = Blue300Colors(
        Color(0xFF4669BE),
        Color(0xFF4669BE),
        Color(0xFF4787DC),
        Color(0xFF4787DC)
    ),
    blue500 = Blue500Colors(
        Color(0xFF7097E4),
        Color(0xFF7097E4),
        Color(0xFF4787DC),
        Color(0xFF4787DC)
    ),
    blue900 = Blue900Colors(
        Color(0xFFE5EFFF),
        Color(0xFFE5EFFF),
        Color(0xFF151E39),
        Color(0xFF151E39)
    )
)

/**
 * Because the local is static, providing a new value recomposes everything under the provider
 * rather than only its readers. That suits a palette that rarely changes.
 */
val LocalSqspColors = staticCompositionLocalOf { sqspLightColors }
