/*
 * Zero-argument callback bound to a view model that requests layout editing on it.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

internal class RequestLayoutEditingAction(private val viewModel: EditorViewModel) : () -> Unit {

    override fun invoke() = viewModel.requestLayoutEditing()
}
