/*
 * Reports analytics for the product tags screen: a screen view and a product update, both with the
 * INVENTORY area and the PRODUCT_DETAIL_TAGS page.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class ProductTagsAndCategoriesEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.INVENTORY,
        productPage = ProductEvents.ProductPage.PRODUCT_DETAIL_TAGS
    )

    /**
     * Sends the same fields as ProductDetailsEventLogger.onUpdateProduct except the page, so
     * updates from the tags screen can be told apart.
     */
    fun onUpdateProduct(type: ProductType, visibility: String) {
        tracker.trackInteract(
            action = ProductEvents.Action.UPDATE,
            objectType = ProductEvents.ObjectType.PRODUCT,
            productArea = ProductEvents.ProductArea.INVENTORY,
            productPage = ProductEvents.ProductPage.PRODUCT_DETAIL_TAGS,
            contentType = type.name,
            mode = visibility
        )
    }
}
