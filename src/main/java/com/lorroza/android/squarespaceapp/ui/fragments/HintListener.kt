/*
 * Forwards each SnackbarRenderable to the fragment's renderHint.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.renderables.SnackbarRenderable

internal class HintListener(private val fragment: EditorFragment) : (SnackbarRenderable) -> Unit by fragment::renderHint
