/*
 * Writes a Block.Text as a JSON object with id, type, value and containerStyles, the shape the
 * text deserializer reads.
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

class BlogEditorPostBlockTextJsonSerializer(
    val gson: Gson = Gson()
) : JsonSerializer<Block> {
    override fun serialize(
        src: Block,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        val text = src as Block.Text
        // src must be a Block.Text or the cast above throws; the Value goes through a Gson string
        // and back so it becomes a JsonObject with its fields as keys.
        val jsonString: String = gson.toJson(text.value)
        val valueJsonObject = gson.fromJson(jsonString, JsonObject::class.java)
        val jsonObject = JsonObject()
        jsonObject.add("id", JsonPrimitive(src.id.value))
        jsonObject.add("type", JsonPrimitive(src.type))
        jsonObject.add("value", valueJsonObject)
        jsonObject.add("containerStyles", text.containerStyles)

        return jsonObject
    }
}
