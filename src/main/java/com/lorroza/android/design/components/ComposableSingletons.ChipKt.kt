/*
 * Holds one stored composable lambda that draws a Chip using the theme's success background and
 * danger foreground colors with fixed text.
 */
package com.lorroza.android.design.components

import androidx.compose.runtime.Composable
import com.lorroza.android.design.RosettaTheme

internal object `ComposableSingletons$ChipKt` {
    val `lambda-1`: @Composable () -> Unit = { Chip(
        RosettaTheme.colors.bg.success.default,
        "Failed",
        RosettaTheme.colors.fg.danger
    ) }

}
