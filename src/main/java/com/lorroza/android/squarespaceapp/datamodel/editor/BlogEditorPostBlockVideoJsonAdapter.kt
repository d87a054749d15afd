/*
 * Lets one Gson registration write and read video blocks by forwarding each call, unchanged, to a
 * newly created video serializer or deserializer.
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
 * Video block json adapter: writes through [BlogEditorPostBlockVideoJsonSerializer] and reads through
 * [BlogEditorPostBlockVideoJsonDeserializer]
 */
class BlogEditorPostBlockVideoJsonAdapter : JsonSerializer<Block>, JsonDeserializer<Block.Video> {

    /**
     * Takes any Block, not only Block.Video, and passes it on untouched to a fresh serializer; the
     * result may be null.
     */
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        BlogEditorPostBlockVideoJsonSerializer().serialize(src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Block.Video? =
        BlogEditorPostBlockVideoJsonDeserializer().deserialize(json, typeOfT, context)
}
