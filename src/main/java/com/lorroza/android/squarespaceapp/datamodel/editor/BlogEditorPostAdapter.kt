/*
 * Lets one Gson registration both write and read blog posts by forwarding each call, with its
 * arguments unchanged, to a newly created serializer or deserializer.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPost
import java.lang.reflect.Type

/**
 * Blog post json adapter: writes through [BlogEditorPostJsonSerializer] and reads through
 * [BlogEditorPostJsonDeserializer]
 */
class BlogEditorPostAdapter : JsonSerializer<BlogEditorPost>, JsonDeserializer<BlogEditorPost> {

    /**
     * A new serializer is made on every call, so no instance is shared between posts.
     */
    override fun serialize(src: BlogEditorPost, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        BlogEditorPostJsonSerializer().serialize(src, typeOfSrc, context)

    /**
     * The result may be null, passing on whatever the deserializer returns.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlogEditorPost? =
        BlogEditorPostJsonDeserializer().deserialize(json, typeOfT, context)
}
