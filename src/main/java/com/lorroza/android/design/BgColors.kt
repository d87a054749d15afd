/*
 * Background colors: four plain shades, plus Contrast values for danger, success, warning and
 * accent states.
 */
package com.lorroza.android.design

import androidx.compose.ui.graphics.Color

data class BgColors(
  val strong: Color,
  val default: Color,
  val inset: Color,
  val base: Color,
  val danger: Contrast,
  val success: Contrast,
  val warning: Contrast,
  val accent: Contrast
)
