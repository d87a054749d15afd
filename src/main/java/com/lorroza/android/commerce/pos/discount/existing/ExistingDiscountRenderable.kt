/*
 * UI row model for one existing discount in a checkable list.
 */
package com.lorroza.android.commerce.pos.discount.existing

data class ExistingDiscountRenderable(
  val id: String,
  val title: String,
  val subtitle: String,
  val isChecked: Boolean
) {
  /**
   * Declared in the body, so it is left out of equals and copy, and it must be assigned before it
   * is read.
   */
  lateinit var onCheckedChanged: (Boolean) -> Unit
}
