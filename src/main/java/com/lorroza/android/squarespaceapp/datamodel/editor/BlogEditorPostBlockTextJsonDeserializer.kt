/*
 * Builds a Block.Text from a block JSON object, reading engine, html, source and textAttributes
 * from its value object and the container styles beside it. Any missing part is filled from the
 * Block.Text defaults, and the type is always BlockType.HTML.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapp.blogeditor.Block
import com.lorroza.android.squarespaceapp.blogeditor.BlockId
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import java.lang.reflect.Type

class BlogEditorPostBlockTextJsonDeserializer : JsonDeserializer<Block.Text> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Block.Text? {
        json.tryJsonObject?.let { jsonObject ->
            val serializedBlockId: String = jsonObject["id"].asString
            val serializedValue: JsonObject = jsonObject["value"]?.asJsonObject ?: return null
            val containerStyles: JsonObject = jsonObject["containerStyles"]?.asJsonObject
                ?: Block.Text.DEFAULT_CONTAINER_STYLES
            // A missing or blank engine, such as "", becomes "wysiwyg".
            val engine: String = serializedValue["engine"]?.asString?.takeIf { it.isNotBlank() }
                ?: "wysiwyg"
            val html: String = serializedValue["html"]?.asString
                ?: Block.Text.DEFAULT_VALUE_HTML
            // Non-blank html takes precedence over the raw source
            val source: String? = html.takeIf { it.isNotBlank() }
                ?: serializedValue["source"]?.asString
            val textAttributes: JsonArray = serializedValue["textAttributes"]?.asJsonArray
                ?: Block.Text.DEFAULT_VALUE_TEXT_ATTRIBUTES

            return Block.Text(
                id = BlockId(value = serializedBlockId),
                type = BlockType.HTML.value,
                value = Block.Text.Value(
                    engine = engine,
                    source = source,
                    html = html,
                    textAttributes = textAttributes
                ),
                containerStyles = containerStyles
            )
        }
        return null
    }
}
