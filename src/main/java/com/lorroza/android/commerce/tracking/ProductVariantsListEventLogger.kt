/*
 * Records a single screen-view event for the product variant list screen through UiTracker; it has
 * no interaction events.
 */
package com.lorroza.android.commerce.tracking

import com.lorroza.android.tracker.trackers.UiTracker
import javax.inject.Inject

class ProductVariantsListEventLogger @Inject constructor(
    private val uiTracker: UiTracker
) {

    fun onView() {
        uiTracker.trackView(
            pageRole = "screen",
            pageCategory = "inventory",
            pageLabel = "product-detail-variant-list"
        )
    }

}
