/*
 * Forwards each Throwable to the fragment's renderError through a reference bound at construction.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class ErrorListener(private val fragment: EditorFragment) : (Throwable) -> Unit by fragment::renderError
