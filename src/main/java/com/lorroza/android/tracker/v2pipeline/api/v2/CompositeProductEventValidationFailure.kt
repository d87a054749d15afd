/*
 * Gathers a whole failed batch into one throwable. Each event is attached as a suppressed
 * ProductEventValidationFailure, which works because suppression is enabled in the constructor.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

import com.lorroza.android.tracker.api.TrackingEvent

class CompositeProductEventValidationFailure(events: List<TrackingEvent>) : RuntimeException(
    "Product Event Record Error: Validation problem",
    Throwable(),
    true,
    true
) {
    init {
        events.forEach { event ->
            addSuppressed(ProductEventValidationFailure(event))
        }
    }
}
