/*
 * Desired enabled, checked and visible state for one toolbar menu item.
 */
package com.lorroza.android.commerce.common.ui.renderable

import androidx.annotation.IdRes

data class MenuItemRenderable(
  @IdRes val id: Int,
  val isEnabled: Boolean = true,
  val isChecked: Boolean = false,
  val isVisible: Boolean = true
)
