/*
 * Logs a tap on a detail item under the analytics area, with the page, content type and mode
 * supplied by the caller.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class DetailItemEventLogger @Inject constructor(private val tracker: ProductEventTracker) {
    /**
     * contentType defaults to null, so callers may omit it. The object identifier is always the
     * filter-products value, whatever page is passed.
     */
    fun onItemTapped(
        productPage: String,
        contentType: String? = null,
        mode: String
    ) {
        tracker.trackInteract(
            action = ProductEvents.Action.TAP,
            objectType = ProductEvents.ObjectType.DETAIL_ITEM,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = productPage,
            contentType = contentType,
            objectIdentifier = ObjectIdentifier.FILTER_PRODUCTS.value,
            mode = mode
        )
    }
}
