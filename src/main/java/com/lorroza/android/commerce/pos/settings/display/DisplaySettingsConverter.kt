/*
 * Turns the current settings into a renderable that carries selection flags and four callbacks.
 * Each callback reports a complete settings triple to onUpdate, so the receiver can replace the
 * stored settings without merging partial changes.
 */
package com.lorroza.android.commerce.pos.settings.display

import javax.inject.Inject

class DisplaySettingsConverter @Inject constructor() {

    fun convert(
        displaySettings: DisplaySettings,
        onUpdate: (
            displayType: DisplayType,
            showSoldOutProducts: Boolean,
            showStockCounts: Boolean
        ) -> Unit
    ): DisplaySettingsRenderable {
        // Both selection flags come from the same enum comparison, so at most one of them is true.
        return DisplaySettingsRenderable(
            isGridSelected = displaySettings.displayType == DisplayType.GRID,
            isListSelected = displaySettings.displayType == DisplayType.LIST,
            showSoldOutProducts = displaySettings.showSoldOutProducts,
            showStockCounts = displaySettings.showStockCounts
        ).apply {
            // Each callback changes one field and copies the other two from the displaySettings
            // captured here. For example, with LIST and stock counts on, checking sold-out sends
            // (LIST, true, true).
            this.onGridButtonClicked = {
                onUpdate(
                    DisplayType.GRID,
                    displaySettings.showSoldOutProducts,
                    displaySettings.showStockCounts
                )
            }
            this.onListButtonClicked = {
                onUpdate(
                    DisplayType.LIST,
                    displaySettings.showSoldOutProducts,
                    displaySettings.showStockCounts
                )
            }
            this.onShowSoldOutProductsChecked = { showSoldOutProducts ->
                onUpdate(
                    displaySettings.displayType,
                    showSoldOutProducts,
                    displaySettings.showStockCounts
                )
            }
            // The callback reports only the settings this renderable was built from, so after an
            // update it reflects new values only once convert runs again.
            this.onShowStockCountsChecked = { showStockCounts ->
                onUpdate(
                    displaySettings.displayType,
                    displaySettings.showSoldOutProducts,
                    showStockCounts
                )
            }
        }
    }
}
