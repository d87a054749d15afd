/*
 * Immutable view of one blog post: ids, title, renderable blocks and workflow state.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostUi(
    val blogId: String,
    val postId: String? = null,
    val title: String,
    val blocks: List<BlockRenderable> = listOf(),
    val workflowState: WorkflowState,
)
