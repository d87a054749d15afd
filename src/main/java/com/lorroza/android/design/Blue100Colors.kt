/*
 * Deprecated set of four Blue100 shades, lightest through darkest.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

@Deprecated(message = "Use RosettaTheme")
data class Blue100Colors(
  val lightest: Color,
  val light: Color,
  val dark: Color,
  val darkest: Color
)
