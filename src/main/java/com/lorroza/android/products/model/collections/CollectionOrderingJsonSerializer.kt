package com.lorroza.android.products.model.collections

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a [CollectionOrdering] as its numeric [CollectionOrdering.value], as the server expects,
 * instead of the enum name.
 */
class CollectionOrderingJsonSerializer : JsonSerializer<CollectionOrdering> {

    override fun serialize(src: CollectionOrdering, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.value)
}
