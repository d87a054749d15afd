/*
 * Marks a page list item that can report whether it is indented.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

interface PageListRenderableIndentable {
    val isIndented: Boolean
}
