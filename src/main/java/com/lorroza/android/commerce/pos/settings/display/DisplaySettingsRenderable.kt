/*
 * Carries one snapshot of display settings plus four lateinit callbacks, which must be assigned
 * before any listener invokes them.
 */
package com.lorroza.android.commerce.pos.settings.display

class DisplaySettingsRenderable (
  val isGridSelected: Boolean,
  val isListSelected: Boolean,
  val showSoldOutProducts: Boolean,
  val showStockCounts: Boolean
) {
  lateinit var onGridButtonClicked: () -> Unit
  lateinit var onListButtonClicked: () -> Unit
  lateinit var onShowSoldOutProductsChecked: (Boolean) -> Unit
  lateinit var onShowStockCountsChecked: (Boolean) -> Unit
}
