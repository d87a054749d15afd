/*
 * Reports product-detail screen events to UiTracker: onView records the screen view, and the other
 * methods record interactions under page category inventory and page label product-detail, with
 * the product type's enum name as click value and a caller string as record type.
 */
package com.lorroza.android.commerce.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class ProductDetailsEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {

    fun onView() {
        uiTracker.trackView(
            pageRole = "screen",
            pageCategory = "inventory",
            pageLabel = "product-detail"
        )
    }

    /**
     * visibility defaults to visible when the caller omits it.
     */
    fun onAddProduct(type: ProductType, visibility: String = "visible") = uiTracker.trackInteract(
        clickCategory = "add",
        clickLabel = "product",
        pageCategory = "inventory",
        pageLabel = "product-detail",
        clickValue = type.name,
        recordType = visibility
    )

    fun onUpdateProduct(type: ProductType, visibility: String) = uiTracker.trackInteract(
        clickCategory = "update",
        clickLabel = "product",
        pageCategory = "inventory",
        pageLabel = "product-detail",
        clickValue = type.name,
        recordType = visibility
    )

    /**
     * Sends the same click category and label as onAddProduct, so only the mode passed as record
     * type sets this event apart.
     */
    fun onAddProductImage(type: ProductType, mode: String) = uiTracker.trackInteract(
        clickCategory = "add",
        clickLabel = "product",
        pageCategory = "inventory",
        pageLabel = "product-detail",
        clickValue = type.name,
        recordType = mode
    )

    /**
     * Also sends objectIdentifier as the click object identifier, which no other method here sets.
     */
    fun onToggleTractStock(objectIdentifier: String, type: ProductType, mode: String) = uiTracker.trackInteract(
        clickCategory = "toggle",
        clickLabel = "track-stock-setting",
        pageCategory = "inventory",
        pageLabel = "product-detail",
        clickValue = type.name,
        clickObjectIdentifier = objectIdentifier,
        recordType = mode
    )

}
