/*
 * Body settings for a post; by default it is not raw and uses the default layout.
 */
package com.lorroza.android.squarespaceapp.blogeditor

data class BlogPostBody(
    val raw: Boolean = false,
    val layout: BlogPostLayout = BlogPostLayout()
)
