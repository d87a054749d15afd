/*
 * Reports events from the product type list screen to UiTracker: its view, selecting a type, and
 * adding a product.
 */
package com.lorroza.android.commerce.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class ProductTypeSelectionEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {

    fun onView() {
        uiTracker.trackView(
            pageRole = "screen",
            pageCategory = "inventory",
            pageLabel = "product-type-list"
        )
    }

    /**
     * Sends the same fields as ProductDetailsEventLogger.onAddProduct, including page label
     * product-detail.
     */
    fun onAddProduct(type: ProductType, visibility: String = "visible") = uiTracker.trackInteract(
        clickCategory = "add",
        clickLabel = "product",
        pageCategory = "inventory",
        pageLabel = "product-detail",
        clickValue = type.name,
        recordType = visibility
    )

    /**
     * Selection is sent with click category maximize and no record type.
     */
    fun onSelect(type: ProductType) = uiTracker.trackInteract(
        clickCategory = "maximize",
        clickLabel = "product-type",
        pageCategory = "inventory",
        pageLabel = "product-type-list",
        clickValue = type.name
    )
}
