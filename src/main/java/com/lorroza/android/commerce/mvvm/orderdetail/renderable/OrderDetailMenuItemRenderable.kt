/*
 * Pairs a menu resource id with a click callback that is set after construction.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.annotation.IdRes
import com.lorroza.android.mvvm.renderable.Renderable

data class OrderDetailMenuItemRenderable(
  @IdRes val menuId: Int
) : Renderable {
  /**
   * Declared outside the constructor, so equality ignores it.
   */
  lateinit var onClick: () -> Unit
}
