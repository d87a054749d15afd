/*
 * The two tracking mode values, restock and no-restock, as static fields.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerMode

object OrdersMode {
  @JvmField val RESTOCK = TrackerMode("restock")
  @JvmField val NO_RESTOCK = TrackerMode("no-restock")
}
