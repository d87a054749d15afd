package com.lorroza.android.design

import androidx.compose.runtime.Composable

/**
 * Use this object to fetch the [SqspColors], [Typography] and [Spacing] provided by the current composition.
 */
@Deprecated("Use RosettaTheme")
object SqspTheme {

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
