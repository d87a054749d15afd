/*
 * Turns an image block's JSON into a Block.Image. It keeps the raw "value" object, pulls out a
 * non-blank imageId, and uses defaults for missing container styles or image id.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorroza.android.squarespaceapp.blogeditor.Block
import com.lorroza.android.squarespaceapp.blogeditor.BlockId
import com.lorroza.android.squarespaceapp.blogeditor.ImageId
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject

import java.lang.reflect.Type

class BlogEditorPostBlockImageJsonDeserializer : JsonDeserializer<Block.Image> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block.Image? {
        // Returns null when tryJsonObject yields no object, so non-object input produces no block.
        val jsonObject = json.tryJsonObject ?: return null

        val block = with(jsonObject) {
            val id = this[BlogEditorPostBlockJsonAdapter.MODEL_PROP_ID].asString
            // This return is inside the inline with block, so it ends deserialize itself and
            // yields null when "value" is missing.
            val valueJsonObject = this[BlogEditorPostBlockJsonAdapter.MODEL_PROP_VALUE]?.asJsonObject
                ?: return null
            val containerStyles = this[BlogEditorPostBlockJsonAdapter.MODEL_PROP_CONTAINER_STYLES]?.asJsonObject
                ?: Block.Image.DEFAULT_CONTAINER_STYLES
            // A missing, empty or whitespace-only imageId such as "  " falls back to
            // DEFAULT_VALUE_IMAGE_ID. Otherwise the string is wrapped in ImageId.
            val imageId = valueJsonObject["imageId"]?.asString
                ?.takeIf(String::isNotBlank)
                ?.run(::ImageId)
                ?: Block.Image.DEFAULT_VALUE_IMAGE_ID

            // The type is set to IMAGE's code whatever the JSON held. The whole value object is
            // kept alongside the extracted imageId.
            Block.Image(
                id = BlockId(id),
                type = BlockType.IMAGE.value,
                value = Block.Image.Value(
                    json = valueJsonObject,
                    imageId = imageId
                ),
                containerStyles = containerStyles
            )
        }

        return block
    }
}
