/*
 * Writes a video block as a JSON object with id, type, value and containerStyles. The value is
 * converted by this class's own Gson instance rather than the serialization context, so adapters
 * registered on the context do not reach it.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.Block
import java.lang.reflect.Type

class BlogEditorPostBlockVideoJsonSerializer constructor(val gson: Gson = Gson()) : JsonSerializer<Block> {
    // Serializes a video block by round-tripping its value through Gson into a JsonObject
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The cast throws ClassCastException if a non-video block is routed here, so this
        // serializer must only be registered for video blocks.
        val block = src as Block.Video
        val json = gson.toJson(block.value)
        // Parsing the text back as JsonObject only succeeds when the value serializes to a JSON
        // object; a primitive or array would make this step fail.
        val value = gson.fromJson(json, JsonObject::class.java)

        val result = JsonObject()
        result.add("id", JsonPrimitive(src.id.value))
        result.add("type", JsonPrimitive(src.type))
        result.add("value", value)
        // containerStyles is added as the same element held by the block, not a copy.
        result.add("containerStyles", block.containerStyles)

        return result
    }
}
