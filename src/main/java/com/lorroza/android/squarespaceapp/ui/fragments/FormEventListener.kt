/*
 * Passes each (String) -> Unit callback it receives to the fragment's onFormEvent.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class FormEventListener(private val fragment: EditorFragment) : ((String) -> Unit) -> Unit by fragment::onFormEvent
