/*
 * Writes an image block back to JSON using the id, type, value and containerStyles keys shared
 * with the adapter. The value is serialized by its own Gson instance.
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

class BlogEditorPostBlockImageJsonSerializer(
    val gson: Gson = Gson()
) : JsonSerializer<Block> {

    override fun serialize(
        src: Block,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = with(src as Block.Image) {
        // Round-trips the value through a JSON string to get a JsonObject tree, because add needs
        // a JsonElement.
        val serializedValue = gson.toJson(value)
        val jsonValue = gson.fromJson(serializedValue, JsonObject::class.java)
        val jsonObject = JsonObject()

        jsonObject.add(BlogEditorPostBlockJsonAdapter.MODEL_PROP_ID, JsonPrimitive(src.id.value))
        jsonObject.add(BlogEditorPostBlockJsonAdapter.MODEL_PROP_TYPE, JsonPrimitive(src.type))
        jsonObject.add(BlogEditorPostBlockJsonAdapter.MODEL_PROP_VALUE, jsonValue)
        // containerStyles is already a JsonObject, so it is added unchanged.
        jsonObject.add(BlogEditorPostBlockJsonAdapter.MODEL_PROP_CONTAINER_STYLES, containerStyles)

        jsonObject
    }
}
