/*
 * Supplies the fixed confirmation text shown after an empty product is deleted.
 */
package com.lorroza.android.inventory.legacy.product.details

internal object DeletedEmptyProductMessage : () -> String {

  override fun invoke(): String {
    return "Deleted empty product"
  }

}
