/*
 * Holds one page collection id as a Renderable value.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class PageSettingsRenderable(val pageCollectionId: String) : Renderable {
    override fun isEmpty(): Boolean {
        return pageCollectionId == null
    }
}
