/*
 * Screen state for the AI writer. It stays Loading until ShowAiWriter replaces it with Content,
 * which the view model then copies on each edit, request start and response.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.State

sealed class BlogAiWriterState : State {

    object Loading : BlogAiWriterState()
    data class Content(
        val suggestions: List<AiWriterSuggestionRenderable> = emptyList(),
        val promptText: String,
        val selectionStart: Int = 0,
        val selectionEnd: Int = 0,
        val isRequestInFlight: Boolean = false,
        val charCounter: CharCounter? = null,
    ) : BlogAiWriterState()

    data class Error(val error: Throwable) : BlogAiWriterState()
}
