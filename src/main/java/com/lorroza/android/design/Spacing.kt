package com.lorroza.android.design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each field is named after its default dp; overrides keep the name anyway.
 */
data class Spacing(
    val two: Dp = 2.dp,
    val four: Dp = 4.dp,
    val eight: Dp = 8.dp,
    val twelve: Dp = 12.dp,
    val sixteen: Dp = 16.dp,
    val twentyFour: Dp = 24.dp,
    val thirtyTwo: Dp = 32.dp,
    val fortyEight: Dp = 48.dp,
    val sixtyFour: Dp = 64.dp
)

/**
 * Falls back to the default Spacing when no theme provides one.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
