/*
 * Reports analytics for the product type list: a screen view and a type selection on the
 * PRODUCT_TYPE_LIST page, plus adding a product.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class ProductTypeSelectionEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.INVENTORY,
        productPage = ProductEvents.ProductPage.PRODUCT_TYPE_LIST
    )

    /**
     * Sends the same fields as ProductDetailsEventLogger.onAddProduct, including the
     * PRODUCT_DETAIL page rather than the type list.
     */
    fun onAddProduct(
        type: ProductType,
        visibility: String = ProductEvents.Mode.VISIBLE
    ) {
        tracker.trackInteract(
            action = ProductEvents.Action.ADD,
            objectType = ProductEvents.ObjectType.PRODUCT,
            productArea = ProductEvents.ProductArea.INVENTORY,
            productPage = ProductEvents.ProductPage.PRODUCT_DETAIL,
            contentType = type.name,
            mode = visibility
        )
    }

    /**
     * Sends the action "maximize" with the type's enum name as contentType, and passes no mode.
     */
    fun onSelect(type: ProductType) = tracker.trackInteract(
        action = ProductEvents.Action.SELECT,
        objectType = ProductEvents.ObjectType.PRODUCT_TYPE,
        productArea = ProductEvents.ProductArea.INVENTORY,
        productPage = ProductEvents.ProductPage.PRODUCT_TYPE_LIST,
        contentType = type.name
    )
}
