/*
 * Identifies a blog collection by id; isEmpty() returns a private false flag.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class BlogSettingsRenderable(
    val blogCollectionId: String
) : Renderable {
    override fun isEmpty() = isEmpty

    private var isEmpty = false
}
