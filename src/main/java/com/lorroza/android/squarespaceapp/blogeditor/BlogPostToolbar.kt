/*
 * Toolbar state made of the post type, which defaults to NewDraft, and a dirty flag.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostToolbar(
    val postType: PostType = PostType.NewDraft,
    val isDirty: Boolean
)
