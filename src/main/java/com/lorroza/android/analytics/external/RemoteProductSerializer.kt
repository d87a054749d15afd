package com.lorroza.android.analytics.external

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct
import java.lang.reflect.Type

/**
 * Writes a RemoteProduct with the fields of its concrete class, so that
 * RemoteProductJsonDeserializer can read it back by its "productType".
 */
class RemoteProductSerializer : JsonSerializer<RemoteProduct> {

    override fun serialize(src: RemoteProduct, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
