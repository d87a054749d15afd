/*
 * Writes a Block.Line back out as a JSON object with id, type and value keys, the same keys the
 * line deserializer reads.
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

class BlogEditorPostBlockLineJsonSerializer(
    val gson: Gson = Gson()
) : JsonSerializer<Block> {
    override fun serialize(
        src: Block,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        // src must be a Block.Line or the cast throws; the value goes through a Gson string and
        // back so it lands in the tree as a JsonObject.
        val jsonString: String = gson.toJson((src as Block.Line).value)
        val valueJsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        val jsonObject = JsonObject()
        jsonObject.add("id", JsonPrimitive(src.id.value))
        jsonObject.add("type", JsonPrimitive(src.type))
        jsonObject.add("value", valueJsonObject)

        return jsonObject
    }
}
