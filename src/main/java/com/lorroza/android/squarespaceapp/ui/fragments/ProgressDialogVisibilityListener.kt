/*
 * Sets progressDialog.visible to each Boolean it receives, reading the dialog from the fragment on
 * every call.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class ProgressDialogVisibilityListener(private val fragment: EditorFragment) : (Boolean) -> Unit by { show ->
  fragment.progressDialog.visible = show
}
