/*
 * Reports one screen-view event for the product variant list, on the PRODUCT_DETAIL_VARIANT_LIST
 * page in the INVENTORY area.
 */
package com.lorroza.android.inventory.tracking

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject

class ProductVariantsListEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {

    fun onView() = tracker.trackView(
        objectType = ProductEvents.ObjectType.SCREEN,
        productArea = ProductEvents.ProductArea.INVENTORY,
        productPage = ProductEvents.ProductPage.PRODUCT_DETAIL_VARIANT_LIST
    )
}
