/*
 * Forwards the flag to the fragment's renderRteToolbar, which shows or hides that toolbar and
 * adjusts the web content's bottom padding.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

class RteToolbarRenderer(private val fragment: EditorFragment): (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        fragment.renderRteToolbar(isOpen)
    }
}
