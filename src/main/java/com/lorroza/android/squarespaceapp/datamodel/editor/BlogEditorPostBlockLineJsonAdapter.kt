/*
 * Lets one Gson registration write and read line blocks by passing each call, unchanged, to a new
 * line serializer or deserializer.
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
 * Line block json adapter: writes through [BlogEditorPostBlockLineJsonSerializer] and reads through
 * [BlogEditorPostBlockLineJsonDeserializer]
 */
class BlogEditorPostBlockLineJsonAdapter : JsonSerializer<Block>, JsonDeserializer<Block.Line> {

    /**
     * Accepts any Block, not only Block.Line, and forwards it as given to a fresh serializer; the
     * result may be null.
     */
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        BlogEditorPostBlockLineJsonSerializer().serialize(src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Block.Line? =
        BlogEditorPostBlockLineJsonDeserializer().deserialize(json, typeOfT, context)
}
