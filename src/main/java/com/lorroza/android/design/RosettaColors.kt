/*
 * Defines the color token holder and builds its light instance from a small set of local shades.
 * The background, foreground and border roles are wired to those same shades, so each role always
 * equals its gray-scale or status entry. That instance is the default of LocalRosettaColors;
 * because the local is static, a change in the provided value recomposes everything below the
 * provider, not only the readers.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The Rosetta color tokens: the gray scale, and the background, foreground and border roles built
 * on it.
 */
@Immutable
data class RosettaColors(
    val base: Color,
    val gray100: Color,
    val gray200: Color,
    val gray300: Color,
    val gray400: Color,
    val gray600: Color,
    val gray900: Color,
    val bg: BgColors,
    val fg: FgColors,
    val border: BorderColors,
)

/**
 * Light tokens, taken from the lightest shades of the Sqsp light palette.
 */
val rosettaLightColors: RosettaColors = run {
    /**
     * base is both the default and base background and fg.onStrong, so text drawn on bg.strong,
     * which is gray100, uses the page color.
     */
    val base = Color(0xFFFFFFFF)
    val gray100 = Color(0xFF0E0E0E)
    val gray300 = Color(0xFF6E6E6E)
    val gray600 = Color(0xFFCCCCCC)
    /**
     * gray800 is not a field of RosettaColors; callers reach it only as border.default.
     */
    val gray800 = Color(0xFFE7E7E7)
    val gray900 = Color(0xFFF2F2F2)
    /**
     * Each status color is used three ways: as the strong side of its Contrast pair, as its
     * foreground, and as its border.
     */
    val danger = Color(0xFFCE2C30)
    val success = Color(0xFF167C4C)
    val warning = Color(0xFFB25000)
    val accent = Color(0xFF4669BE)
    RosettaColors(
        base = base,
        gray100 = gray100,
        gray200 = Color(0xFF2B2B2B),
        gray300 = gray300,
        gray400 = Color(0xFF9C9C9C),
        gray600 = gray600,
        gray900 = gray900,
        bg = BgColors(
            strong = gray100,
            default = base,
            inset = gray900,
            base = base,
            danger = Contrast(strong = danger, default = Color(0xFFFDEDED)),
            success = Contrast(strong = success, default = Color(0xFFE8F5EE)),
            warning = Contrast(strong = warning, default = Color(0xFFFFF1E5)),
            accent = Contrast(strong = accent, default = Color(0xFFE5EFFF)),
        ),
        fg = FgColors(
            default = gray100,
            muted = gray300,
            disabled = gray600,
            onStrong = base,
            danger = danger,
            success = success,
            warning = warning,
            accent = accent,
        ),
        border = BorderColors(
            strong = gray300,
            default = gray800,
            danger = danger,
            success = success,
            warning = warning,
            accent = accent,
        ),
    )
}

/**
 * Falls back to the light tokens when no RosettaTheme provides colors.
 */
val LocalRosettaColors = staticCompositionLocalOf { rosettaLightColors }
