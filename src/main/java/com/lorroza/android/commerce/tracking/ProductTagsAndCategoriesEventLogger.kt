/*
 * Reports the product-tags screen to UiTracker: a screen view and product update interactions,
 * with the product type's enum name as click value and visibility as record type.
 */
package com.lorroza.android.commerce.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class ProductTagsAndCategoriesEventLogger  @Inject constructor(
    private val uiTracker: UiTracker
){

    fun onView() {
        uiTracker.trackView(
            pageRole = "screen",
            pageCategory = "inventory",
            pageLabel = "product-tags"
        )
    }

    /**
     * visibility has no default here, unlike onAddProduct in the other loggers.
     */
    fun onUpdateProduct(type: ProductType, visibility: String) = uiTracker.trackInteract(
        clickCategory = "update",
        clickLabel = "product",
        pageCategory = "inventory",
        pageLabel = "product-tags",
        clickValue = type.name,
        recordType = visibility
    )
}
