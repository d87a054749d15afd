/*
 * User inputs the blog editor opt-in dialog can send to BlogEditorOptDialogViewModel.sendAction.
 */
package com.lorroza.android.squarespaceapp.viewmodel

sealed class BlogEditorOptDialogAction {
    object OptInButtonClicked : BlogEditorOptDialogAction()

    object OptOutButtonClicked : BlogEditorOptDialogAction()

    object DismissButtonClicked : BlogEditorOptDialogAction()

    object Canceled : BlogEditorOptDialogAction()
}
