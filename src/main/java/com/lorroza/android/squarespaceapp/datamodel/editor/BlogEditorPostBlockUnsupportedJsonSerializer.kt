/*
 * Writes a Block.Unsupported back as a JSON object with id, type, value and containerStyles.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.Block
import java.lang.reflect.Type

class BlogEditorPostBlockUnsupportedJsonSerializer : JsonSerializer<Block> {
    override fun serialize(
        src: Block,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        val unsupported = src as Block.Unsupported
        val jsonObject = JsonObject()
        jsonObject.add("id", JsonPrimitive(src.id.value))
        jsonObject.add("type", JsonPrimitive(src.type))
        // Unlike the line and text serializers, value and containerStyles are added as they are,
        // with no Gson string round trip; src must be a Block.Unsupported or the cast above
        // throws.
        jsonObject.add("value", unsupported.value)
        jsonObject.add("containerStyles", unsupported.containerStyles)

        return jsonObject
    }
}
