/*
 * Holds a four-step gray scale, ordered lightest to darkest, as one immutable value compared by
 * its fields.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
@Deprecated("Use RosettaTheme")
data class Gray100Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color,
)
