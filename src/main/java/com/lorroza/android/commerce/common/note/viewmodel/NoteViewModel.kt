/*
 * Display form of a note, with author and date merged into one string.
 */
package com.lorroza.android.commerce.common.note.viewmodel

data class NoteViewModel(
        val id: String,
        val content: String,
        val authorAndDate: String
)
