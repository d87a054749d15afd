/*
 * Turns parsed, nullable product events into ProductEvent values, rejecting any event missing a
 * required field.
 */
package com.lorroza.events.common

import com.lorroza.events.ProductEvent

class ProductEventConverter {
    /**
     * Converts in list order, so the first invalid event aborts the whole list, and an empty input
     * gives an empty list.
     */
    @Throws(InvalidProductEventException::class)
    fun convertToEvents(events: List<NullableProductEvent>) = events.map { convertToEvent(it) }

    @Throws(InvalidProductEventException::class)
    private fun convertToEvent(event: NullableProductEvent): ProductEvent {
        // All four required fields must be present; the optional ones are passed through as-is.
        if (event.productArea == null || event.productPage == null || event.action == null
            || event.objectType == null
        ) {
            // The exception carries the whole partial event, so its message shows which fields
            // were null.
            throw InvalidProductEventException(event)
        }
        return ProductEvent(
            productArea = event.productArea,
            productPage = event.productPage,
            action = event.action,
            objectType = event.objectType,
            objectIdentifier = event.objectIdentifier,
            contentType = event.contentType,
            mode = event.mode
        )
    }
}
