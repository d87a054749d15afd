/*
 * Turns a block JSON object into a Block.Line whose type is always BlockType.HORIZONTAL_RULE,
 * whatever the input's type field holds, and keeps the value object as the line's value.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapp.blogeditor.Block
import com.lorroza.android.squarespaceapp.blogeditor.BlockId
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import java.lang.reflect.Type

class BlogEditorPostBlockLineJsonDeserializer : JsonDeserializer<Block.Line> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block.Line? {
        json.tryJsonObject?.let { jsonObject ->
            val serializedBlockId: String = jsonObject["id"].asString
            val serializedValue: JsonObject = jsonObject["value"]?.asJsonObject ?: return null
            // A JSON null value falls back to the default line value
            val value: JsonObject = serializedValue.takeUnless { it.isJsonNull }
                ?: Block.Line.DEFAULT_VALUE
            val blockId: BlockId = BlockId(serializedBlockId)
            val type: BlockType = BlockType.HORIZONTAL_RULE

            return Block.Line(id = blockId, type = type.value, value = value)
        }
        return null
    }
}
