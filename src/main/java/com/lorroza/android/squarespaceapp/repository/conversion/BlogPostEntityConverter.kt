/*
 * Maps a BlogPost from the data model onto a BlogPostEntity for the database, copying each field
 * across and storing the page key passed alongside it.
 */
package com.lorroza.android.squarespaceapp.repository.conversion

import com.lorroza.android.squarespaceapp.datamodel.BlogPost
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity

class BlogPostEntityConverter {


    companion object {
        /**
         * Called on the class with no instance; fullUrl is stored as path, and a null nextPageKey
         * is written as null into nextApiPageKey.
         */
        fun convert(
            post: BlogPost,
            nextPageKey: String?
        ) = BlogPostEntity(
            id = post.id,
            collectionId = post.collectionId,
            urlId = post.urlId,
            path = post.fullUrl,
            authorId = post.authorId,
            title = post.title,
            addedOn = post.addedOn,
            updatedOn = post.updatedOn,
            publishOn = post.publishOn,
            workflowState = post.workflowState,
            commentCount = post.commentCount,
            coverImageUrl = post.coverImageUrl,
            nextApiPageKey = nextPageKey
        )
    }

}
