/*
 * Tracks the filter-products screen of the purchase funnel. The view and refresh events are tagged
 * with the analytics page, the purchase-funnel content type and the filter-products identifier.
 * The two selection events instead name the purchase-funnel page and object type and carry no
 * content type or identifier. They differ from each other only by a single or all mode.
 */
package com.lorroza.android.analytics.tracking

import com.lorroza.android.analytics.tracking.ProductEvents.ProductPage
import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class FilterProductsEventLogger @Inject constructor(private val tracker: ProductEventTracker) {
    fun onView() {
        tracker.trackView(
            objectType = ProductEvents.ObjectType.SCREEN,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = ContentType.PURCHASE_FUNNEL.value,
            objectIdentifier = ObjectIdentifier.FILTER_PRODUCTS.value
        )
    }

    fun onRefresh() {
        tracker.trackInteract(
            action = ProductEvents.Action.REFRESH,
            objectType = ProductEvents.ObjectType.CONTENT,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.ANALYTICS,
            contentType = ContentType.PURCHASE_FUNNEL.value,
            objectIdentifier = ObjectIdentifier.FILTER_PRODUCTS.value
        )
    }

    /**
     * Sends Mode.SINGLE. onAllItemsSelected is identical except that it sends Mode.ALL, so only
     * the mode tells the two events apart.
     */
    fun onSingleItemSelected() {
        tracker.trackInteract(
            action = ProductEvents.Action.FILTER,
            objectType = ProductEvents.ObjectType.PURCHASE_FUNNEL,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.PURCHASE_FUNNEL,
            contentType = null,
            objectIdentifier = null,
            mode = ProductEvents.Mode.SINGLE
        )
    }

    fun onAllItemsSelected() {
        tracker.trackInteract(
            action = ProductEvents.Action.FILTER,
            objectType = ProductEvents.ObjectType.PURCHASE_FUNNEL,
            productArea = ProductEvents.ProductArea.ANALYTICS,
            productPage = ProductPage.PURCHASE_FUNNEL,
            contentType = null,
            objectIdentifier = null,
            mode = ProductEvents.Mode.ALL
        )
    }
}
