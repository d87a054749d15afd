/*
 * Parses a JSON array into validated ProductEvents, with Gson doing the parsing and
 * ProductEventConverter checking required fields.
 */
package com.lorroza.events.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorroza.events.ProductEvent

class ProductEventListConverter(
    private val gson: Gson = Gson(),
    private val eventConverter: ProductEventConverter = ProductEventConverter()
) {
    @Throws(EmptyProductEventListException::class, InvalidProductEventListException::class)
    fun convertToEvents(data: String?): List<ProductEvent> {
        // Null and empty strings are rejected before reaching Gson.
        if (data.isNullOrEmpty()) {
            throw InvalidProductEventListException(data)
        }

        // Parse errors and a JSON null result both become the invalid-list exception.
        val eventList = runCatching {
            gson.fromJson<List<NullableProductEvent>>(
                data,
                object : TypeToken<List<NullableProductEvent>>() {}.type
            )
        }.getOrNull() ?: throw InvalidProductEventListException(data)

        // For input "[]", parsing succeeds but this check throws.
        if (eventList.isEmpty()) {
            throw EmptyProductEventListException(data)
        }

        // Any conversion failure, such as a missing required field, is rethrown as the list
        // exception.
        return runCatching { eventConverter.convertToEvents(eventList) }
            .getOrElse { throw InvalidProductEventListException(data) }
    }
}
