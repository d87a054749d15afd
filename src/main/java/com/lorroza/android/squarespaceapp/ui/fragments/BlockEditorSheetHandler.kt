/*
 * Opens the fragment's block editor sheet, shown collapsed, or hides it, depending on the flag.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

class BlockEditorSheetHandler(private val fragment: EditorFragment): (Boolean) -> Unit {
    override fun invoke(show: Boolean) = fragment.blockEditorSheet.setOpen(show)
}
