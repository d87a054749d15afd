package com.lorroza.android.squarespaceapp.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.lorroza.android.squarespaceapp.datamodel.BlogCommentWrapper
import com.lorroza.android.squarespaceapp.datamodel.BlogComments
import java.lang.reflect.Type

/**
 * Reads the comments list of a GetAllComments response. The response names no collection of its
 * own, so the collection is taken from the first comment when the body has no collectionId.
 */
class BlogCommentsAdapter : JsonDeserializer<BlogComments> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): BlogComments {
        val obj = json.asJsonObject
        val comments: List<BlogCommentWrapper> = obj.get("comments")
            ?.let { context.deserialize<List<BlogCommentWrapper>>(it, object : TypeToken<List<BlogCommentWrapper>>() {}.type) }
            ?: emptyList()
        val collectionId = obj.get("collectionId")?.takeIf { it.isJsonPrimitive }?.asString
            ?: comments.firstOrNull()?.comment?.collectionId
            ?: ""
        return BlogComments(collectionId, comments)
    }
}
