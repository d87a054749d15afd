/*
 * Keeps any block whose numeric type the BlockTypeStore resolves, holding its value and container
 * styles as raw JSON objects that the unsupported serializer writes back as they are.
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

class BlogEditorPostBlockUnsupportedJsonDeserializer(
    private val blockTypeStore: BlockTypeStore = BlockTypeStore()
) : JsonDeserializer<Block.Unsupported> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block.Unsupported? {
        json.tryJsonObject?.let { jsonObject ->
            val serializedBlockId: String = jsonObject["id"].asString
            // id and type are read without null checks, so both must be present, and type must
            // read as an Int.
            val serializedBlockType: Int = jsonObject["type"].asInt
            // A type number the store does not resolve returns null instead of a block.
            val blockType: BlockType = blockTypeStore.getTypeOrNull(serializedBlockType) ?: return null
            val serializedValue: JsonObject = jsonObject["value"]?.asJsonObject ?: return null
            // A JSON null value falls back to the default value
            val value: JsonObject = serializedValue.takeUnless { it.isJsonNull }
                ?: Block.Unsupported.DEFAULT_VALUE
            // Missing containerStyles fall back to Block.Unsupported.DEFAULT_CONTAINER_STYLES.
            val containerStyles: JsonObject = jsonObject["containerStyles"]?.asJsonObject
                ?: Block.Unsupported.DEFAULT_CONTAINER_STYLES

            // The stored type is the resolved BlockType's value, not the raw number read.
            return Block.Unsupported(
                id = BlockId(value = serializedBlockId),
                type = blockType.value,
                value = value,
                containerStyles = containerStyles
            )
        }
        return null
    }
}
