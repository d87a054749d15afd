/*
 * Rebuilds a post's JSON by writing its typed fields onto its stored rawJson. Any extra properties
 * kept by BlogEditorPostJsonDeserializer are emitted alongside them.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPost
import com.lorroza.android.squarespaceapp.blogeditor.BlogPostBody
import java.lang.reflect.Type

class BlogEditorPostJsonSerializer constructor(val gson: Gson = Gson()) : JsonSerializer<BlogEditorPost> {

    override fun serialize(src: BlogEditorPost, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // apply changes the post's own rawJson and returns it. Serializing the same post twice
        // overwrites the same keys, and the returned element is shared with the post.
        return src.rawJson.apply {
            add("collectionId", JsonPrimitive(src.collectionId))
            // When id is null no id key is written, so a post without an id serializes without
            // one.
            src.id?.let {
                add("id", JsonPrimitive(it))
            }
            add("title", JsonPrimitive(src.title))
            // body goes through the context so adapters registered for BlogPostBody apply.
            add("body", context.serialize(src.body, BlogPostBody::class.java))
            // Written as the integer rawState, which the deserializer reads back with asInt.
            add("workflowState", JsonPrimitive(src.workflowState.rawState))
            src.publishOn?.let { add("publishOn", JsonPrimitive(it)) }
        }
    }
}
