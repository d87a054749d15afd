/*
 * Wraps a list of display-ready notes as one value for the view.
 */
package com.lorroza.android.commerce.common.note.viewmodel

data class NotesViewModel(
        val notes: List<NoteViewModel>
) {
}
