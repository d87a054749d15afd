/*
 * Deprecated set of four Blue300 shades, lightest through darkest.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated(message = "Use RosettaTheme")
data class Blue300Colors(
  val lightest: Color,
  val light: Color,
  val dark: Color,
  val darkest: Color
)
