package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Contrast private constructor(
    val strong: Color,
    val default: Color,
)
