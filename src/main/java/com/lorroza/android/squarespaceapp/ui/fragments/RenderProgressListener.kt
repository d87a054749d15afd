/*
 * Forwards each Float to the fragment's renderProgress through a bound reference.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class RenderProgressListener(private val fragment: EditorFragment) : (Float) -> Unit by fragment::renderProgress
