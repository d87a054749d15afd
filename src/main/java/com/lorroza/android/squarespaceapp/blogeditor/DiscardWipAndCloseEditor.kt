package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Deletes the work-in-progress (WIP) of the post being edited.
 */
internal suspend fun discardWipAndCloseEditorWork(viewModel: BlogEditorPostViewModel) {
    // Delegates entirely to deleteWip, and because this function suspends it can only be called
    // from a coroutine.
    viewModel.deleteWip()
}
