package com.lorroza.android.squarespaceapp.datamodel

/**
 * publishOn and coverImageUrl are the only fields that may be null.
 */
data class BlogPost(
        val id: String,

        // the id of the collection that owns this blog post.
        val collectionId: String,

        val urlId: String,
        val fullUrl: String,

        val authorId: String,
        val title: String,

        val addedOn: Long,

        val updatedOn: Long,

        val publishOn: Long?,

        val workflowState: Int,

        // # of comments for this post.
        val commentCount: Int,

        val coverImageUrl: String?
)
