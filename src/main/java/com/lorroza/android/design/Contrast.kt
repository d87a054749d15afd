/*
 * Pairs a strong and a default contrast color in one immutable value.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Contrast(
    val strong: Color,
    val default: Color,
)
