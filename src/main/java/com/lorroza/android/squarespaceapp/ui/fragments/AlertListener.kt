/*
 * Wraps the fragment's renderAlert extension as a function object that receives AlertRenderable
 * values.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable

internal class AlertListener(private val fragment: EditorFragment) :
    (AlertRenderable) -> Unit by fragment::renderAlert
