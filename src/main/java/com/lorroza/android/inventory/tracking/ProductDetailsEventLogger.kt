package com.lorroza.android.inventory.tracking

import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

/**
 * Every event here reports the INVENTORY context and the PRODUCT_DETAIL page.
 */
class ProductDetailsEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        context = ProductEvents.ProductArea.INVENTORY,
        objectIdentifier = ProductEvents.ProductPage.PRODUCT_DETAIL
    )

    /**
     * Visibility defaults to VISIBLE when the caller passes none.
     */
    fun onAddProduct(
        type: ProductType,
        visibility: String = ProductEvents.Mode.VISIBLE
    ) {
        // type.name goes into modeDetails and visibility into subjectName.
        tracker.trackInteract(
            action = ProductEvents.Action.ADD,
            objectType = ProductEvents.ObjectType.PRODUCT,
            context = ProductEvents.ProductArea.INVENTORY,
            objectIdentifier = ProductEvents.ProductPage.PRODUCT_DETAIL,
            modeDetails = type.name,
            subjectName = visibility
        )
    }

    fun onUpdateProduct(
        type: ProductType,
        visibility: String
    ) {
        // Same fields as onAddProduct except the UPDATE action, and visibility is required here.
        tracker.trackInteract(
            action = ProductEvents.Action.UPDATE,
            objectType = ProductEvents.ObjectType.PRODUCT,
            context = ProductEvents.ProductArea.INVENTORY,
            objectIdentifier = ProductEvents.ProductPage.PRODUCT_DETAIL,
            modeDetails = type.name,
            subjectName = visibility
        )
    }

    fun onAddProductImage(type: ProductType, mode: String) {
        // The event fields match onAddProduct, except that subjectName carries mode.
        tracker.trackInteract(
            action = ProductEvents.Action.ADD,
            objectType = ProductEvents.ObjectType.PRODUCT,
            context = ProductEvents.ProductArea.INVENTORY,
            objectIdentifier = ProductEvents.ProductPage.PRODUCT_DETAIL,
            modeDetails = type.name,
            subjectName = mode
        )
    }

    /**
     * The objectIdentifier argument is sent as subjectIdentifier. The event's own objectIdentifier
     * stays PRODUCT_DETAIL.
     */
    fun onToggleTractStock(objectIdentifier: String, type: ProductType, mode: String) {
        tracker.trackInteract(
            action = ProductEvents.Action.TOGGLE,
            objectType = ProductEvents.ObjectType.TRACK_STOCK_SETTING,
            context = ProductEvents.ProductArea.INVENTORY,
            objectIdentifier = ProductEvents.ProductPage.PRODUCT_DETAIL,
            modeDetails = type.name,
            subjectName = mode,
            subjectIdentifier = objectIdentifier
        )
    }
}
