package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostAdapter

/**
 * The adapter controls the JSON form; rawJson is excluded from serialization and defaults to an
 * empty object.
 */
@JsonAdapter(BlogEditorPostAdapter::class)
data class BlogEditorPost(
    val collectionId: String,
    val id: String? = null,
    val title: String,
    val body: BlogPostBody,
    val workflowState: WorkflowState,
    val publishOn: Long? = null,
    @Expose(serialize = false) val rawJson: JsonObject = JsonObject()
)
