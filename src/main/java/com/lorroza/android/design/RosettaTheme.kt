/*
 * Maps the Rosetta palette onto Material colors, then publishes Rosetta colors, typography and
 * spacing through composition locals around MaterialTheme, so content can read both systems. The
 * RosettaTheme getters read those locals and must run in composable code.
 */
package com.lorroza.android.design

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Each Material color slot takes a Rosetta palette entry, so Material components inside
 * RosettaTheme use the design palette.
 */
val materialDefaultRosettaLightColors = lightColors(
    primary = rosettaLightColors.gray100,
    primaryVariant = rosettaLightColors.gray300,
    secondary = rosettaLightColors.gray200,
    secondaryVariant = rosettaLightColors.gray600,
    background = rosettaLightColors.bg.default,
    surface = rosettaLightColors.base,
    error = rosettaLightColors.fg.danger,
    onPrimary = rosettaLightColors.base,
    onSecondary = rosettaLightColors.gray900,
    onBackground = rosettaLightColors.gray100,
    onSurface = rosettaLightColors.gray100,
    onError = rosettaLightColors.base
)

/**
 * Typography and Rosetta colors default to the values already in scope, so a nested call without
 * arguments keeps the outer ones, but spacing defaults to a new Spacing() instead.
 */
@Composable
fun RosettaTheme(
    colors: Colors = materialDefaultRosettaLightColors,
    typography: Typography = RosettaTheme.typography,
    rosettaColors: RosettaColors = RosettaTheme.colors,
    spacing: Spacing = Spacing(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        *listOf(
            LocalRosettaColors provides rosettaColors,
            LocalTypography provides typography,
            LocalSpacing provides spacing
        ).toTypedArray()) {
        // Only colors are passed, so Material typography and shapes come from MaterialTheme's own
        // defaults.
        MaterialTheme(
            colors = colors, content = content
        )
    }
}

/**
 * The [RosettaColors], [Typography] and [Spacing] provided by the current composition.
 */
object RosettaTheme {
    val colors: RosettaColors
        @Composable
        get() = LocalRosettaColors.current

    val typography: Typography
        @Composable
        get() = LocalTypography.current

    val spacing: Spacing
        @Composable
        get() = LocalSpacing.current
}
