/*
 * Lets one Gson registration write and read text blocks by handing each call, unchanged, to a
 * newly built text serializer or deserializer.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.Block

import java.lang.reflect.Type

/**
 * Text block json adapter: writes through [BlogEditorPostBlockTextJsonSerializer] and reads through
 * [BlogEditorPostBlockTextJsonDeserializer]
 */
class BlogEditorPostBlockTextJsonAdapter : JsonSerializer<Block>, JsonDeserializer<Block.Text> {

    /**
     * Any Block is accepted here, not only Block.Text, and is passed on as it is; the result may
     * be null.
     */
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        BlogEditorPostBlockTextJsonSerializer().serialize(src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Block.Text? =
        BlogEditorPostBlockTextJsonDeserializer().deserialize(json, typeOfT, context)
}
