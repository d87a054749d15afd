/*
 * Forwards what arrives through EventContract to the app's own logging and tracking: exceptions go
 * to the local logger, operational events go to OpEventLogger one by one, and product events go to
 * ProductEventTracker as either a view or an interaction, depending on their action.
 */
package com.lorroza.android.squarespaceapp.hybrid

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.events.EventContract
import com.lorroza.events.OperationalEvent
import com.lorroza.events.ProductEvent
import javax.inject.Inject

class HybridEventLogger @Inject constructor(
    private val opEventLogger: OpEventLogger,
    private val tracker: ProductEventTracker
) : EventContract {

    /**
     * Mutable and internal so that tests can swap in their own logger.
     */
    @VisibleForTesting
    internal var logger = Logger(HybridEventLogger::class)

    override fun logException(throwable: Throwable) {
        logger.error("A non-fatal error occurred in React Native", throwable)
    }

    /**
     * Each event's data is handed over as a list through toList, with the event name as the custom
     * event name.
     */
    override fun logOperationalEvents(events: List<OperationalEvent>) =
            events.forEach { event -> opEventLogger.custom(event.name, event.data.toList()) }

    override fun logProductEvents(events: List<ProductEvent>) = events.forEach {
        // The match is exact and case-sensitive: only "view" counts as a view, and every other
        // action, including an empty one, is tracked as an interaction.
        if (it.action == "view") {
            logProductViewEvent(it)
        } else {
            logProductInteractEvent(it)
        }
    }

    private fun logProductViewEvent(event: ProductEvent) = tracker.trackView(
            event.objectType,
            event.productArea,
            event.productPage,
            event.contentType,
            event.objectIdentifier,
            event.mode)

    // The first parameter of trackInteract keeps its default, so the rest are passed by name.
    private fun logProductInteractEvent(event: ProductEvent) = tracker.trackInteract(
            action = event.action,
            objectType = event.objectType,
            productArea = event.productArea,
            productPage = event.productPage,
            contentType = event.contentType,
            objectIdentifier = event.objectIdentifier,
            mode = event.mode)

}
