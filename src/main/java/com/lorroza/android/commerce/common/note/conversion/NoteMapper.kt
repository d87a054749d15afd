/*
 * Converts domain notes into display view models. The public entry point sorts the notes newest
 * first, then maps each one, trimming its content and building a single author-and-date line from
 * whichever of those two fields are present.
 */
package com.lorroza.android.commerce.common.note.conversion

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.note.model.Note
import com.lorroza.android.commerce.common.note.viewmodel.NoteViewModel
import com.lorroza.android.commerce.common.note.viewmodel.NotesViewModel
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.ui.util.FormatUtils

import javax.inject.Inject

class NoteMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    fun toNotesViewModel(notes: List<Note>): NotesViewModel {
        // Null createdOn values compare as smallest, so those notes end up last in descending
        // order.
        val newestNotesFirst = notes.sortedByDescending { it.createdOn }
        return NotesViewModel(newestNotesFirst.map { toNoteViewModel(it) })
    }

    private fun toNoteViewModel(note: Note): NoteViewModel {
        return NoteViewModel(
            id = note.id,
            content = note.content.trim(),
            authorAndDate = when {
                // When both are present, the localized format string is used. When only one is
                // present, it is shown alone. When neither is present, the line is an empty
                // string.
                note.authorName != null && note.createdOn != null ->
                    stringResolver.getString(
                        R.string.customer_notes_author_and_date,
                        note.authorName!!,
                        FormatUtils.formatOrderListDate(note.createdOn)
                    )
                note.authorName != null -> note.authorName!!
                note.createdOn != null -> FormatUtils.formatOrderListDate(note.createdOn)
                else -> ""
            }
        )
    }
}
