/*
 * Deprecated group of four color shades, ordered lightest to darkest.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated(message = "Use RosettaTheme")
data class BaseColors(
  val lightest: Color,
  val light: Color,
  val dark: Color,
  val darkest: Color
)
