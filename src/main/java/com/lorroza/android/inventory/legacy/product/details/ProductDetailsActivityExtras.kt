/*
 * Lists the push-notification kinds, low stock or depleted stock, that ViewProduct can carry.
 */
package com.lorroza.android.inventory.legacy.product.details

object ProductDetailsActivityExtras {

  enum class PushType {
    LOW_STOCK, STOCK_DEPLETED
  }

}
