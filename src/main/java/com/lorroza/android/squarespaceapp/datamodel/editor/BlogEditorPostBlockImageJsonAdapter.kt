/*
 * Lets one Gson registration write and read image blocks by forwarding each call, unchanged, to a
 * newly created image serializer or deserializer.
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
 * Image block json adapter: writes through [BlogEditorPostBlockImageJsonSerializer] and reads through
 * [BlogEditorPostBlockImageJsonDeserializer]
 */
class BlogEditorPostBlockImageJsonAdapter : JsonSerializer<Block>, JsonDeserializer<Block.Image> {

    /**
     * Typed for any Block rather than only Block.Image, and it hands whatever Block it gets on as
     * is; the result may be null.
     */
    override fun serialize(src: Block, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? =
        BlogEditorPostBlockImageJsonSerializer().serialize(src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Block.Image? =
        BlogEditorPostBlockImageJsonDeserializer().deserialize(json, typeOfT, context)
}
