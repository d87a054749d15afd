/*
 * Exposes the palette, typography and spacing through composition locals. It installs them,
 * together with a Material color set built from the palette, around the given content.
 */
package com.lorroza.android.design

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Use this object to fetch the [SqspColors], [Typography] and [Spacing] provided by the current composition.
 */
@Deprecated("Use RosettaTheme")
object SqspTheme {

    /**
     * Reads the nearest provided palette, or the light palette when none is provided, so it must
     * be called during composition.
     */
    val colors: SqspColors
        @Composable
        get() = LocalSqspColors.current

    val typography: Typography
        @Composable
        get() = LocalTypography.current

    val spacing: Spacing
        @Composable
        get() = LocalSpacing.current
}

/**
 * Maps only the lightest member of each group onto Material roles, so Material components follow
 * the same palette.
 */
val materialDefaultSqspLightColors =
    lightColors(
        primary = sqspLightColors.gray100.lightest,
        primaryVariant = sqspLightColors.gray300.lightest,
        secondary = sqspLightColors.gray200.lightest,
        onPrimary = sqspLightColors.base.lightest,
        onSecondary = sqspLightColors.base.lightest,
        secondaryVariant = sqspLightColors.gray600.lightest,
        error = sqspLightColors.red300.lightest,
        background = sqspLightColors.base.lightest,
        onBackground = sqspLightColors.gray100.lightest,
        surface = sqspLightColors.base.lightest,
        onSurface = sqspLightColors.gray100.lightest,
        onError = sqspLightColors.base.lightest,
    )

/**
 * The actual theme used
 */
@Composable
fun SqspTheme(
    colors: Colors = materialDefaultSqspLightColors,
    typography: Typography = SqspTheme.typography,
    sqspColors: SqspColors = SqspTheme.colors,
    spacing: Spacing = Spacing(),
    content: @Composable () -> Unit,
) {
    // Typography and palette default to the values already in scope, so a nested call keeps them.
    // Spacing defaults to a new Spacing and colors to the fixed Material set, so those reset
    // unless they are passed in.
    CompositionLocalProvider(
        LocalSqspColors provides sqspColors,
        LocalTypography provides typography,
        LocalSpacing provides spacing,
    ) {
        MaterialTheme(
            colors = colors,
            content = content,
        )
    }
}
