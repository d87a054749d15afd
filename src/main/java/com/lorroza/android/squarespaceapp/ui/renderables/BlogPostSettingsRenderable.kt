/*
 * Identifies a blog post by ids; isEmpty() returns a private flag initialised false.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class BlogPostSettingsRenderable(
    val blogId: String,
    val postId: String
) : Renderable {
    override fun isEmpty() = isEmpty

    private var isEmpty = false
}
