/*
 * Fields sent when saving a post. publishOn is optional and defaults to null.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostSaveRequest(
    val authorId: String,
    val workflowState: Int,
    val commentState: Int,
    val title: String,
    val body: BlogPostBody,
    val publishOn: Long? = null
)
