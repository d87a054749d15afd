/*
 * Supplies the fixed error text shown when deleting an empty product fails.
 */
package com.lorroza.android.inventory.legacy.product.details

internal object DeleteEmptyProductFailedMessage : () -> String {

  override fun invoke(): String {
    return "Error deleting empty product"
  }

}
