/*
 * Outcomes BlogEditorOptDialogViewModel publishes through its effect LiveData for the dialog to
 * act on.
 */
package com.lorroza.android.squarespaceapp.viewmodel

sealed class BlogEditorOptDialogEffect {
    object StartBlogPost : BlogEditorOptDialogEffect()

    object EditBlogPost : BlogEditorOptDialogEffect()

    object Dismiss : BlogEditorOptDialogEffect()
}
