/*
 * Turns a post's JSON object into a BlogEditorPost. Six known fields are read, then deleted from
 * that same object, and what is left becomes rawJson. BlogEditorPostJsonSerializer writes those
 * fields back into rawJson, so unknown properties survive a round trip.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPost
import com.lorroza.android.squarespaceapp.blogeditor.BlogPostBody
import com.lorroza.android.squarespaceapp.blogeditor.WorkflowState
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import java.lang.reflect.Type

class BlogEditorPostJsonDeserializer : JsonDeserializer<BlogEditorPost> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlogEditorPost? {
        // A non-object input makes the whole call return null instead of throwing.
        return json.tryJsonObject?.let { obj ->
            val workflowState = obj.getAsJsonPrimitive("workflowState")?.let {
                // A missing field and an unrecognised number both fall back to DRAFT. For example,
                // if fromRawState returns null for 99, the state is DRAFT.
                WorkflowState.fromRawState(it.asInt) ?: WorkflowState.DRAFT
            } ?: WorkflowState.DRAFT

            // body is required and must be an object; if it is missing, the cast throws.
            val body = context.deserialize<BlogPostBody>(obj.asJsonObject["body"] as JsonObject, BlogPostBody::class.java)

            // collectionId and title are required: a missing key throws here. id and publishOn use
            // ?. and may be absent.
            val collectionId = obj["collectionId"].asString
            val id = obj["id"]?.asString
            val title = obj["title"].asString
            val publishOn = obj["publishOn"]?.asLong

            // The remaining properties are kept as raw JSON
            obj.remove("collectionId")
            obj.remove("id")
            obj.remove("title")
            obj.remove("body")
            obj.remove("workflowState")
            obj.remove("publishOn")

            // rawJson is the caller's object, now changed by the removals above, so the input
            // element is not left intact.
            BlogEditorPost(collectionId = collectionId,
                           id = id,
                           title = title,
                           body = body,
                           workflowState = workflowState,
                           publishOn = publishOn,
                           rawJson = obj)
        }
    }
}
