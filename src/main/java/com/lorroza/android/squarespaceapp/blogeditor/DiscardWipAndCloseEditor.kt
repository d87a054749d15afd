package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Deletes the work-in-progress (WIP) of the post being edited.
 */
private suspend fun BlogEditorPostViewModel.discardWipAndCloseEditor() {
    // Delegates entirely to deleteWip, and because this function suspends it can only be called
    // from a coroutine.
    deleteWip()
}
