/*
 * Title with an optional subtitle shown as a heading; EMPTY leaves both blank.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable

data class TitleRenderable(
        val title: String,
        val subtitle: String = ""
): Renderable {
    companion object {
        val EMPTY = TitleRenderable("", "")
    }
}
