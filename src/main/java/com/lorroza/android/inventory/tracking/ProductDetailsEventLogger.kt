/*
 * Reports analytics for the product detail screen through the tracker: one screen-view event, plus
 * interaction events for adding or updating a product, adding a product image and toggling stock
 * tracking. Every event here carries the INVENTORY area and the PRODUCT_DETAIL page. Each
 * interaction sends the product type's enum name, such as GIFT_CARD, as contentType.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class ProductDetailsEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.INVENTORY,
        productPage = ProductEvents.ProductPage.PRODUCT_DETAIL
    )

    /**
     * visibility defaults to "visible"; the ProductVisibility.mode() extension in
     * ProductEvents.Mode gives the visible, hidden or scheduled strings for other cases.
     */
    fun onAddProduct(
        type: ProductType,
        visibility: String = ProductEvents.Mode.VISIBLE
    ) {
        // type.name goes into contentType and visibility into mode.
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
     * Unlike onAddProduct, visibility has no default here, so each caller must state it.
     */
    fun onUpdateProduct(
        type: ProductType,
        visibility: String
    ) {
        tracker.trackInteract(
            action = ProductEvents.Action.UPDATE,
            objectType = ProductEvents.ObjectType.PRODUCT,
            productArea = ProductEvents.ProductArea.INVENTORY,
            productPage = ProductEvents.ProductPage.PRODUCT_DETAIL,
            contentType = type.name,
            mode = visibility
        )
    }

    fun onAddProductImage(type: ProductType, mode: String) {
        // The event fields match onAddProduct, except the PRODUCT_IMAGE object type and the given mode.
        tracker.trackInteract(
            action = ProductEvents.Action.ADD,
            objectType = ProductEvents.ObjectType.PRODUCT_IMAGE,
            productArea = ProductEvents.ProductArea.INVENTORY,
            productPage = ProductEvents.ProductPage.PRODUCT_DETAIL,
            contentType = type.name,
            mode = mode
        )
    }

    /**
     * The objectIdentifier argument is sent as the event's objectIdentifier; the page stays
     * PRODUCT_DETAIL.
     */
    fun onToggleTractStock(objectIdentifier: String, type: ProductType, mode: String) {
        // This is the only call in this class that sends an objectIdentifier.
        // ProductEvents.ObjectIdentifier holds the track-stock-on and track-stock-off values,
        // though any string passes through unchanged.
        tracker.trackInteract(
            action = ProductEvents.Action.TOGGLE,
            objectType = ProductEvents.ObjectType.TRACK_STOCK_SETTING,
            productArea = ProductEvents.ProductArea.INVENTORY,
            productPage = ProductEvents.ProductPage.PRODUCT_DETAIL,
            contentType = type.name,
            mode = mode,
            objectIdentifier = objectIdentifier
        )
    }
}
