/*
 * Dispatches a block's JSON to a concrete Block subclass based on its numeric "type". It looks the
 * code up in BlockTypeStore and delegates the actual parsing back to Gson through the context.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorroza.android.squarespaceapp.blogeditor.Block
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject

import java.lang.reflect.Type

class BlogEditorPostBlockJsonDeserializer(
    private val blockTypeStore: BlockTypeStore = BlockTypeStore()
) : JsonDeserializer<Block?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block? {
        val jsonObject = json.tryJsonObject ?: return null
        // An unknown code gives null from the store, so the whole block becomes null rather than
        // Unsupported.
        val blockType = blockTypeStore.getTypeOrNull(
            jsonObject[BlogEditorPostBlockJsonAdapter.MODEL_PROP_TYPE].asInt
        ) ?: return null

        return when (blockType) {
            // The context hands the object back to Gson, which uses whatever is registered for the
            // target class, for example the image deserializer for Block.Image.
            BlockType.HTML -> context.deserialize(jsonObject, Block.Text::class.java)
            BlockType.IMAGE -> context.deserialize(jsonObject, Block.Image::class.java)
            BlockType.VIDEO -> context.deserialize(jsonObject, Block.Video::class.java)
            BlockType.HORIZONTAL_RULE -> context.deserialize(jsonObject, Block.Line::class.java)

            // All other block types are deserialized as unsupported blocks
            else -> context.deserialize(jsonObject, Block.Unsupported::class.java)
        }
    }
}
