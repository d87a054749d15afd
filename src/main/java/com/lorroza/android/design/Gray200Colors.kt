/*
 * Mirrors the 100 gray set's four steps as a distinct type, so the two scales cannot be passed for
 * each other.
 */
package com.lorroza.android.design

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
@Deprecated("Use RosettaTheme")
data class Gray200Colors(
    val lightest: Color,
    val light: Color,
    val dark: Color,
    val darkest: Color,
)
