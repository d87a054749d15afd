/*
 * Builds a Block.Video from a block JSON object. Five string fields are pulled from its value
 * object, and each is replaced by a Block.Video default when missing or blank. The whole value
 * object is kept as well, so keys not read here stay with the block. The type is always
 * BlockType.VIDEO.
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

class BlogEditorPostBlockVideoJsonDeserializer : JsonDeserializer<Block.Video> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block.Video? {
        json.tryJsonObject?.let { jsonObject ->
            val serializedBlockId: String = jsonObject["id"].asString
            val serializedValue = jsonObject["value"]?.asJsonObject ?: return null
            // Missing containerStyles take Block.Image.DEFAULT_CONTAINER_STYLES, not a Video
            // constant.
            val containerStyles: JsonObject = jsonObject["containerStyles"]?.asJsonObject
                ?: Block.Image.DEFAULT_CONTAINER_STYLES
            // For example, a value of {"nativeVideo": "", "resolvedBy": "x"} gives
            // DEFAULT_VALUE_VIDEO_ID here and resolvedBy "x"; nativeVideo and nativeVideoAssetId
            // share that default.
            val internalId: String? = serializedValue["nativeVideo"]?.asString
                ?.takeIf { it.isNotBlank() }
                ?: Block.Video.DEFAULT_VALUE_VIDEO_ID
            val assetId: String? = serializedValue["nativeVideoAssetId"]?.asString
                ?.takeIf { it.isNotBlank() }
                ?: Block.Video.DEFAULT_VALUE_VIDEO_ID
            val resolvedBy: String? = serializedValue["resolvedBy"]?.asString
                ?.takeIf { it.isNotBlank() }
                ?: Block.Video.DEFAULT_VALUE_RESOLVED_BY
            val customThumbnailId: String? = serializedValue["customThumb"]?.asString
                ?.takeIf { it.isNotBlank() }
                ?: Block.Video.DEFAULT_VALUE_CUSTOM_THUMB
            val thumbnailUrl: String? = serializedValue["thumbnailUrl"]?.asString
                ?.takeIf { it.isNotBlank() }
                ?: Block.Video.DEFAULT_VALUE_THUMBNAIL
            return Block.Video(
                id = BlockId(serializedBlockId),
                type = BlockType.VIDEO.value,
                value = Block.Video.Value(
                    json = serializedValue,
                    nativeVideo = internalId,
                    nativeVideoAssetId = assetId,
                    resolvedBy = resolvedBy,
                    customThumb = customThumbnailId,
                    thumbnailUrl = thumbnailUrl
                ),
                containerStyles = containerStyles
            )
        }
        return null
    }
}
