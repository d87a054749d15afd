/*
 * Lets one Gson registration write and read unsupported blocks by forwarding each call, unchanged,
 * to a newly created serializer or deserializer for that kind.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.Block

import java.lang.reflect.Type

/**
 * Unsupported block json adapter: writes through [BlogEditorPostBlockUnsupportedJsonSerializer] and reads through
 * [BlogEditorPostBlockUnsupportedJsonDeserializer]
 */
class BlogEditorPostBlockUnsupportedJsonAdapter : JsonSerializer<Block>, JsonDeserializer<Block.Unsupported> {

    /**
     * Typed for any Block rather than only Block.Unsupported, and the value is handed on as is.
     */
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        BlogEditorPostBlockUnsupportedJsonSerializer().serialize(src, typeOfSrc, context)

    /**
     * Yields a Block.Unsupported or null, as the deserializer returns.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Block.Unsupported? =
        BlogEditorPostBlockUnsupportedJsonDeserializer().deserialize(json, typeOfT, context)
}
