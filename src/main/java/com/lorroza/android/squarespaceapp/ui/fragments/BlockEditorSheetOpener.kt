/*
 * Forwards each Boolean to blockEditorSheet.setOpen, reading the sheet from the fragment on every
 * call.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class BlockEditorSheetOpener(private val fragment: EditorFragment) :
    (Boolean) -> Unit by { fragment.blockEditorSheet.setOpen(it) }
